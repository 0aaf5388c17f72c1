/*
 * Holds typed references to twelve views of the home and company favorites layout: two ImageViews,
 * five LinearLayouts, a RecyclerView and four TextViews. A subclass finds the views and passes
 * them to the protected constructor, which stores each in a final public field after the parent
 * constructor runs. The fields are never reassigned, so a caller reads the same view object for
 * the life of the binding.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of res/layout/activity_home_company_favorite.xml (hand-written in the generated style).
 */
public abstract class ActivityHomeCompanyFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDeleteAll;

    @NonNull
    public final LinearLayout llCompanyMore;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llFavorite;

    @NonNull
    public final LinearLayout llHomeCompany;

    @NonNull
    public final LinearLayout llHomeMore;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCompanyAddress;

    @NonNull
    public final TextView tvHomeAddress;

    @NonNull
    public final TextView tvTabFavorite;

    @NonNull
    public final TextView tvTabUseful;

    /**
     * The five LinearLayout parameters and the four TextView parameters each share a type, so the
     * subclass's argument order is the only thing that pairs a view with its field; a swap inside
     * either group compiles and binds the wrong view.
     */
    protected ActivityHomeCompanyFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ImageView ivDeleteAll,
            LinearLayout llCompanyMore,
            LinearLayout llEmpty,
            LinearLayout llFavorite,
            LinearLayout llHomeCompany,
            LinearLayout llHomeMore,
            RecyclerView recyclerView,
            TextView tvCompanyAddress,
            TextView tvHomeAddress,
            TextView tvTabFavorite,
            TextView tvTabUseful) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDeleteAll = ivDeleteAll;
        this.llCompanyMore = llCompanyMore;
        this.llEmpty = llEmpty;
        this.llFavorite = llFavorite;
        this.llHomeCompany = llHomeCompany;
        this.llHomeMore = llHomeMore;
        this.recyclerView = recyclerView;
        this.tvCompanyAddress = tvCompanyAddress;
        this.tvHomeAddress = tvHomeAddress;
        this.tvTabFavorite = tvTabFavorite;
        this.tvTabUseful = tvTabUseful;
    }
}
