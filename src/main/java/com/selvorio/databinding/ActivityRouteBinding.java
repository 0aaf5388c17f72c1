/*
 * Holds typed references to the twenty-one views of the route layout: five plain Views, two
 * XEditText inputs, seven TextViews, two ImageViews, two LinearLayouts, a ListView, a
 * LoadMoreListView and an AppCompat Toolbar. A subclass finds every view and passes them to the
 * protected constructor, which assigns each to a final public field once. Callers then use the
 * fields directly instead of searching the view tree.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selvorio.view.LoadMoreListView;
import com.selvorio.view.XEditText;

/**
 * Binding of res/layout/activity_route.xml (hand-written in the generated style).
 */
public abstract class ActivityRouteBinding extends ViewDataBinding {
    /**
     * Typed only as View, so callers get the base View API; the same holds for the other indicator
     * fields.
     */
    @NonNull
    public final View busIndicator;

    @NonNull
    public final View driveIndicator;

    @NonNull
    public final XEditText etEnd;

    @NonNull
    public final XEditText etStart;

    @NonNull
    public final View favoriteIndicator;

    @NonNull
    public final View historyIndicator;

    /**
     * ivBusSubway, ivDriver and ivWalk are typed as TextView, not ImageView, so the views under
     * those ids must be TextViews or subclasses.
     */
    @NonNull
    public final TextView ivBusSubway;

    @NonNull
    public final ImageView ivDeleteAllHistory;

    @NonNull
    public final TextView ivDriver;

    @NonNull
    public final ImageView ivQiehuan;

    @NonNull
    public final TextView ivWalk;

    @NonNull
    public final LinearLayout llHistoryList;

    @NonNull
    public final LinearLayout llHistoryPanel;

    @NonNull
    public final ListView lvHistory;

    /**
     * The subclass's lookup casts to LoadMoreListView, so the view under lvSearchResult must be
     * that class or a subclass of it.
     */
    @NonNull
    public final LoadMoreListView lvSearchResult;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFavorite;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvHistoryEmpty;

    @NonNull
    public final TextView tvSearchEmpty;

    @NonNull
    public final View walkIndicator;

    /**
     * Parameters run in alphabetical order of field name rather than by type; with five Views and
     * seven TextViews in the list, a misplaced argument among same-typed views still compiles.
     */
    protected ActivityRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View busIndicator,
            View driveIndicator,
            XEditText etEnd,
            XEditText etStart,
            View favoriteIndicator,
            View historyIndicator,
            TextView ivBusSubway,
            ImageView ivDeleteAllHistory,
            TextView ivDriver,
            ImageView ivQiehuan,
            TextView ivWalk,
            LinearLayout llHistoryList,
            LinearLayout llHistoryPanel,
            ListView lvHistory,
            LoadMoreListView lvSearchResult,
            Toolbar toolbar,
            TextView tvFavorite,
            TextView tvHistory,
            TextView tvHistoryEmpty,
            TextView tvSearchEmpty,
            View walkIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.busIndicator = busIndicator;
        this.driveIndicator = driveIndicator;
        this.etEnd = etEnd;
        this.etStart = etStart;
        this.favoriteIndicator = favoriteIndicator;
        this.historyIndicator = historyIndicator;
        this.ivBusSubway = ivBusSubway;
        this.ivDeleteAllHistory = ivDeleteAllHistory;
        this.ivDriver = ivDriver;
        this.ivQiehuan = ivQiehuan;
        this.ivWalk = ivWalk;
        this.llHistoryList = llHistoryList;
        this.llHistoryPanel = llHistoryPanel;
        this.lvHistory = lvHistory;
        this.lvSearchResult = lvSearchResult;
        this.toolbar = toolbar;
        this.tvFavorite = tvFavorite;
        this.tvHistory = tvHistory;
        this.tvHistoryEmpty = tvHistoryEmpty;
        this.tvSearchEmpty = tvSearchEmpty;
        this.walkIndicator = walkIndicator;
    }
}
