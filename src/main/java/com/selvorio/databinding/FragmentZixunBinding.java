package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/fragment_zixun.xml (hand-written in the generated style).
 */
public abstract class FragmentZixunBinding extends ViewDataBinding {
    protected FragmentZixunBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
