package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/bottom_sheet_navigation.xml (hand-written in the generated style).
 */
public abstract class BottomSheetNavigationBinding extends ViewDataBinding {
    protected BottomSheetNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
