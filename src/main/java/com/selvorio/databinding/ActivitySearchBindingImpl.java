/*
 * Wraps the inflated activity_search root in a binding that keeps no view references; the zero
 * passed up tells ViewDataBinding there are no observable fields to track.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of res/layout/activity_search.xml; the layout has no bound views.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}
