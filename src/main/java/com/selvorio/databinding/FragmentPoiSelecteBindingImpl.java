/*
 * Constructs FragmentPoiSelecteBinding by finding each of its eleven views by id under the
 * inflated root. Several ids use underscores where the fields use camel case; for example,
 * btn_zoom_in feeds btnZoomIn.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/fragment_poi_selecte.xml by id under the root.
 */
public class FragmentPoiSelecteBindingImpl extends FragmentPoiSelecteBinding {

    public FragmentPoiSelecteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Lookups must stay in the base constructor's order, and an id whose view has a different
        // type throws ClassCastException at construction.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.btn_location)
                , root.findViewById(R.id.btn_zoom_in)
                , root.findViewById(R.id.btn_zoom_out)
                , root.findViewById(R.id.editSearch)
                , root.findViewById(R.id.image_compass)
                , root.findViewById(R.id.ivBack)
                , root.findViewById(R.id.list_result)
                , root.findViewById(R.id.llHistory)
                , root.findViewById(R.id.map)
                , root.findViewById(R.id.searchTopContainer)
                , root.findViewById(R.id.tvSearch));
    }
}
