/*
 * Resolves the welcome layout's views by id under the root and passes them to
 * ActivityWelcomeBinding; the skip_view id feeds the skipView field.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/activity_welcome.xml by id under the root.
 */
public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Argument order follows the base constructor, not the layout: adsRl, then skipView, then
        // txtappname.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.adsRl)
                , root.findViewById(R.id.skip_view)
                , root.findViewById(R.id.txtappname));
    }
}
