/*
 * Creates the favorites binding from an inflated root by finding each of the twelve views by id
 * and handing them to the parent constructor in parameter order.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/activity_home_company_favorite.xml by id under the root.
 */
public class ActivityHomeCompanyFavoriteBindingImpl extends ActivityHomeCompanyFavoriteBinding {

    public ActivityHomeCompanyFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Every id must exist under root for the fields to hold views; each found view is cast to
        // its parameter's type, so a mismatched view class fails with ClassCastException while the
        // binding is built.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.ivBack)
                , root.findViewById(R.id.ivDeleteAll)
                , root.findViewById(R.id.llCompanyMore)
                , root.findViewById(R.id.llEmpty)
                , root.findViewById(R.id.llFavorite)
                , root.findViewById(R.id.llHomeCompany)
                , root.findViewById(R.id.llHomeMore)
                , root.findViewById(R.id.recyclerView)
                , root.findViewById(R.id.tvCompanyAddress)
                , root.findViewById(R.id.tvHomeAddress)
                , root.findViewById(R.id.tvTabFavorite)
                , root.findViewById(R.id.tvTabUseful));
    }
}
