/*
 * Builds FragmentScenicTabBinding from views found by id under the inflated root, tracking no
 * observable fields.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/fragment_scenic_tab.xml by id under the root.
 */
public class FragmentScenicTabBindingImpl extends FragmentScenicTabBinding {

    public FragmentScenicTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Lookups follow the base parameter order. The ids tvGuonei through tvWorld must each name
        // a TextView and viewPager must name a ViewPager, or the implicit cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.btnAction)
                , root.findViewById(R.id.tvGuonei)
                , root.findViewById(R.id.tvHometown)
                , root.findViewById(R.id.tvTitle)
                , root.findViewById(R.id.tvVR)
                , root.findViewById(R.id.tvWorld)
                , root.findViewById(R.id.viewPager));
    }
}
