/*
 * Extends ViewDataBinding directly and passes zero observable fields, so this binding for
 * cpuwebfrag carries only the inflated root and the optional binding component.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/cpuwebfrag.xml; the layout has no bound views.
 */
public class CpuwebfragBindingImpl extends ViewDataBinding {

    public CpuwebfragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}
