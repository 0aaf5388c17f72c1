/*
 * Looks up the seven buttons by id under the root view and passes them to the parent in
 * declaration order.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/activity_main.xml by id under the root.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Since every argument is a Button, a reordered lookup still compiles; this id list must
        // stay aligned with the parent constructor's parameter list.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.btnAbout)
                , root.findViewById(R.id.btnFavorite)
                , root.findViewById(R.id.btnPanorama)
                , root.findViewById(R.id.btnPay)
                , root.findViewById(R.id.btnRoute)
                , root.findViewById(R.id.btnRoute2)
                , root.findViewById(R.id.btnSafeHelp));
    }
}
