/*
 * Holds the RecyclerView and the SmartRefreshLayout of fragment_scenic_list as final fields. Both
 * are set once from the references a subclass passes in, along with the root it hands to
 * ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of res/layout/fragment_scenic_list.xml (hand-written in the generated style).
 */
public abstract class FragmentScenicListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The two parameters differ in type, so a swapped call fails to compile rather than binding
     * the wrong view.
     */
    protected FragmentScenicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
