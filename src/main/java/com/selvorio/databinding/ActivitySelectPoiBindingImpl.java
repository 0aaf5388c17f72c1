/*
 * Fills ActivitySelectPoiBinding with views found by id under the inflated root, passed in the
 * base constructor's parameter order with no observed fields.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/activity_select_poi.xml by id under the root.
 */
public class ActivitySelectPoiBindingImpl extends ActivitySelectPoiBinding {

    public ActivitySelectPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each findViewById takes its type from the matching parameter, so an id on another widget
        // type throws ClassCastException, while an id absent from the layout gives null.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.btnConfirm)
                , root.findViewById(R.id.llPoi)
                , root.findViewById(R.id.tvPoiAddress)
                , root.findViewById(R.id.tvPoiName));
    }
}
