/*
 * Finds ivBack, tvStatus and tvTitle by id under the root and forwards them to the parent with a
 * local field count of 0.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/activity_panorama.xml by id under the root.
 */
public class ActivityPanoramaBindingImpl extends ActivityPanoramaBinding {

    public ActivityPanoramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A view under one of these ids whose class differs from the parameter type throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.ivBack)
                , root.findViewById(R.id.tvStatus)
                , root.findViewById(R.id.tvTitle));
    }
}
