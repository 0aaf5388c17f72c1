/*
 * Holds the two Buttons, the CheckBox and the LinearLayout of the privacy layout in final public
 * fields set by the protected constructor.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_privacy.xml (hand-written in the generated style).
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFirst;

    @NonNull
    public final Button btnSecond;

    @NonNull
    public final CheckBox checkBoxAgree;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * btnFirst and btnSecond are both Buttons, so the caller's argument order alone decides which
     * view each field gets.
     */
    protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnFirst,
            Button btnSecond,
            CheckBox checkBoxAgree,
            LinearLayout layoutContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.checkBoxAgree = checkBoxAgree;
        this.layoutContent = layoutContent;
    }
}
