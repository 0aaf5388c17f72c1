/*
 * Collects the button texts and a listener through setters, then builds the buttons in show just
 * before the platform dialog appears.
 */
package com.selvorio.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with confirm and cancel buttons; an empty cancel text leaves the cancel button out.
 */
public class ConfirmDialog extends AlertDialog {

    private String confirmText = "确定";
    private String cancelText = "取消";
    private ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    public void setConfirmText(String text) {
        confirmText = text;
    }

    public void setCancelText(String text) {
        cancelText = text;
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Buttons are added here rather than in the constructor, so texts set after construction
        // still apply; AlertDialog needs its buttons set before super.show.
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // TextUtils.isEmpty treats null and an empty string alike, so either value leaves only the
        // confirm button, and the listener may stay unset because both handlers check it.
        if (!TextUtils.isEmpty(cancelText)) {
            setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> {
                if (listener != null) {
                    listener.onCancel();
                }
            });
        }
        super.show();
    }
}
