/*
 * Wraps an AppCompat edit box so that one optional listener receives every text change and another
 * receives every focus change. Each constructor calls init, which registers a single TextWatcher
 * per instance. That watcher reads the textChangeListener field at each event, so a listener set
 * or replaced later still gets changes, and a null field drops them. onFocusChanged lets the
 * superclass handle the change and then passes this view and the new focus state to
 * focusChangeListener.
 */
package com.selvorio.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit box that reports focus changes and text changes to one listener each, set with
 * setOnXFocusChangeListener and setOnXTextChangeListener.
 */
public class XEditText extends AppCompatEditText {

    public interface OnXFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    public interface TextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    /**
     * Either field may be null at any time; every callback checks it first, so setting null
     * detaches that listener.
     */
    private OnXFocusChangeListener focusChangeListener;
    private TextChangeListener textChangeListener;

    public XEditText(Context context) {
        super(context);
        init();
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so exactly one watcher is added per view; adding it from
     * the setter instead would stack one watcher per call.
     */
    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangeListener != null) {
                    textChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    public void setOnXFocusChangeListener(OnXFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    public void setOnXTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // The superclass handling runs before the listener is told, so the listener sees the
        // change after the view has processed it.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(this, focused);
        }
    }
}
