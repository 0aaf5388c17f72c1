/*
 * Looks up the five views of fragment_search by id under the root and hands them to
 * FragmentSearchBinding in its parameter order, with no observed fields.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/fragment_search.xml by id under the root.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An id missing from the layout makes its field null, and an id whose view has the wrong
        // widget type throws ClassCastException.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.etKeyword)
                , root.findViewById(R.id.lvHistory)
                , root.findViewById(R.id.lvResult)
                , root.findViewById(R.id.tvEmpty)
                , root.findViewById(R.id.tvSearch));
    }
}
