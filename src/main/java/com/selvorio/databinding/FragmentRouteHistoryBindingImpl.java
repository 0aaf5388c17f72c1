/*
 * Finds the three views of fragment_route_history by id under the root and passes them to
 * FragmentRouteHistoryBinding in its parameter order, tracking no observable fields; a missing id
 * leaves its field null.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/fragment_route_history.xml by id under the root.
 */
public class FragmentRouteHistoryBindingImpl extends FragmentRouteHistoryBinding {

    public FragmentRouteHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
                , root.findViewById(R.id.btnClear)
                , root.findViewById(R.id.listHistory)
                , root.findViewById(R.id.tvEmpty));
    }
}
