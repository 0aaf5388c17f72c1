package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_scenic_tab.xml (hand-written in the generated style).
 */
public abstract class ActivityScenicTabBinding extends ViewDataBinding {
    protected ActivityScenicTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
