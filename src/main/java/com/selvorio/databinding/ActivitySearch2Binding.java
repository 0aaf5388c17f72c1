package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_search2.xml (hand-written in the generated style).
 */
public abstract class ActivitySearch2Binding extends ViewDataBinding {
    protected ActivitySearch2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
