package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of res/layout/activity_offline_map2.xml; the layout has no bound views.
 */
public class ActivityOfflineMap2BindingImpl extends ActivityOfflineMap2Binding {

    public ActivityOfflineMap2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}
