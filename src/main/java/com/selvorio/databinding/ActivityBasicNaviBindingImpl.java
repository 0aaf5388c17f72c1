/*
 * Wraps the root view of a layout that exposes no views as fields; the 0 passed on tells
 * ViewDataBinding there are no observable fields to track.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_basic_navi.xml; the layout has no bound views.
 */
public class ActivityBasicNaviBindingImpl extends ViewDataBinding {

    public ActivityBasicNaviBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}
