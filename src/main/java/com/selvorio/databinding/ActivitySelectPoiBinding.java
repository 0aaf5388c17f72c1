/*
 * Declares the four views of activity_select_poi as public final fields that a subclass fills once
 * through the constructor. Callers then reach btnConfirm, llPoi and the two TextViews directly,
 * with no lookups of their own.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_select_poi.xml (hand-written in the generated style).
 */
public abstract class ActivitySelectPoiBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final LinearLayout llPoi;

    @NonNull
    public final TextView tvPoiAddress;

    @NonNull
    public final TextView tvPoiName;

    /**
     * Arguments are positional, and tvPoiAddress and tvPoiName share a type, so a subclass that
     * swaps them still compiles but binds each field to the other view.
     */
    protected ActivitySelectPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnConfirm,
            LinearLayout llPoi,
            TextView tvPoiAddress,
            TextView tvPoiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.llPoi = llPoi;
        this.tvPoiAddress = tvPoiAddress;
        this.tvPoiName = tvPoiName;
    }
}
