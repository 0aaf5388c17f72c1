package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/view_header.xml (hand-written in the generated style).
 */
public abstract class ViewHeaderBinding extends ViewDataBinding {
    protected ViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
