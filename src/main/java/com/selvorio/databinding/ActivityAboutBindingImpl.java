/*
 * Builds the about binding by looking up each view by id under the given root and passing the
 * results, in order, to the parent constructor.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/activity_about.xml by id under the root.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each lookup is cast to its parameter's type, so a view of another class under that id
        // throws ClassCastException; 0 means no observable fields.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.rlAccountInfo)
                , root.findViewById(R.id.rlLogout)
                , root.findViewById(R.id.rlPrivateAgreement)
                , root.findViewById(R.id.rlUserAgreement)
                , root.findViewById(R.id.tvAppName)
                , root.findViewById(R.id.tvVersion));
    }
}
