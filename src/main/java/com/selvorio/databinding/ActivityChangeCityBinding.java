package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_change_city.xml (hand-written in the generated style).
 */
public abstract class ActivityChangeCityBinding extends ViewDataBinding {
    protected ActivityChangeCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
