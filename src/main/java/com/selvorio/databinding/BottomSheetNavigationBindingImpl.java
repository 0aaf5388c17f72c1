/*
 * Extends ViewDataBinding directly and passes zero observable fields, so this binding for
 * bottom_sheet_navigation carries only the inflated root and the optional binding component.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/bottom_sheet_navigation.xml; the layout has no bound views.
 */
public class BottomSheetNavigationBindingImpl extends ViewDataBinding {

    public BottomSheetNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}
