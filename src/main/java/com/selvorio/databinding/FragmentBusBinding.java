/*
 * Exposes the single TextView of fragment_bus, tvRoute, as a final field. It is set once from the
 * reference a subclass passes in, alongside the root handed to ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/fragment_bus.xml (hand-written in the generated style).
 */
public abstract class FragmentBusBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRoute;

    protected FragmentBusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvRoute) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRoute = tvRoute;
    }
}
