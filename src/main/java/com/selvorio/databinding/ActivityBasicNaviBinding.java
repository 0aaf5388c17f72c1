package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_basic_navi.xml (hand-written in the generated style).
 */
public abstract class ActivityBasicNaviBinding extends ViewDataBinding {
    protected ActivityBasicNaviBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
