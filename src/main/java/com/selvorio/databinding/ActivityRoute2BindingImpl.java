/*
 * Finds the seven route views by id under the root and forwards them to the parent constructor in
 * order.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/activity_route2.xml by id under the root.
 */
public class ActivityRoute2BindingImpl extends ActivityRoute2Binding {

    public ActivityRoute2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The textEnd and textStart fields are filled from ids text_end and text_start, so
        // renaming the fields does not change which ids are looked up.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.ivSwitch)
                , root.findViewById(R.id.layoutBus)
                , root.findViewById(R.id.layoutDrive)
                , root.findViewById(R.id.layoutWalk)
                , root.findViewById(R.id.text_end)
                , root.findViewById(R.id.text_start)
                , root.findViewById(R.id.toolbar));
    }
}
