/*
 * Builds FragmentMapRouteBinding from the views found by id under the inflated root, with no
 * observed fields.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/fragment_map_route.xml by id under the root.
 */
public class FragmentMapRouteBindingImpl extends FragmentMapRouteBinding {

    public FragmentMapRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six lookups run in the base constructor's parameter order, and each result is cast
        // to that parameter's type, so the map id must refer to a MapView.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.btnFavorite)
                , root.findViewById(R.id.btnNavigation)
                , root.findViewById(R.id.map)
                , root.findViewById(R.id.tvDistance)
                , root.findViewById(R.id.tvEnd)
                , root.findViewById(R.id.tvStart));
    }
}
