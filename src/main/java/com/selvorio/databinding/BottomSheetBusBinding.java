package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/bottom_sheet_bus.xml (hand-written in the generated style).
 */
public abstract class BottomSheetBusBinding extends ViewDataBinding {
    protected BottomSheetBusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
