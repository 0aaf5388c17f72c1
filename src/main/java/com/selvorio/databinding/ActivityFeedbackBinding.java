package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_feedback.xml (hand-written in the generated style).
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
