/*
 * Holds the ImageView ivBack and the two TextViews of the panorama layout, each set once by the
 * protected constructor after the parent constructor runs.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_panorama.xml (hand-written in the generated style).
 */
public abstract class ActivityPanoramaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * tvStatus and tvTitle share the TextView type, so only argument position keeps them apart.
     */
    protected ActivityPanoramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            TextView tvStatus,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }
}
