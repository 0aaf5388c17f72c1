package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_route_bus.xml (hand-written in the generated style).
 */
public abstract class ActivityRouteBusBinding extends ViewDataBinding {
    protected ActivityRouteBusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
