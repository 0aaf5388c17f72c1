package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/cpuwebfrag.xml (hand-written in the generated style).
 */
public abstract class CpuwebfragBinding extends ViewDataBinding {
    protected CpuwebfragBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
