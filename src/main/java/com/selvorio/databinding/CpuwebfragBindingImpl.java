package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of res/layout/cpuwebfrag.xml; the layout has no bound views.
 */
public class CpuwebfragBindingImpl extends CpuwebfragBinding {

    public CpuwebfragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}
