/*
 * Looks up the four privacy views by id under the root and passes them on to the parent
 * constructor in its parameter order.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/activity_privacy.xml by id under the root.
 */
public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {

    public ActivityPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero is the local field count: the binding tracks no observable fields.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.btnFirst)
                , root.findViewById(R.id.btnSecond)
                , root.findViewById(R.id.checkBoxAgree)
                , root.findViewById(R.id.layoutContent));
    }
}
