/*
 * Creates the route binding by looking up all twenty-one views by id under the root and passing
 * them to the parent constructor in its alphabetical parameter order.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/activity_route.xml by id under the root.
 */
public class ActivityRouteBindingImpl extends ActivityRouteBinding {

    public ActivityRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each lookup is cast to its parameter's type, including XEditText and LoadMoreListView,
        // so a view of the wrong class throws ClassCastException during construction. The ids must
        // all exist under root for the fields to hold views, and this list must keep the parent's
        // order, since same-typed neighbours such as the indicator Views can be swapped without a
        // compile error.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.busIndicator)
                , root.findViewById(R.id.driveIndicator)
                , root.findViewById(R.id.etEnd)
                , root.findViewById(R.id.etStart)
                , root.findViewById(R.id.favoriteIndicator)
                , root.findViewById(R.id.historyIndicator)
                , root.findViewById(R.id.ivBusSubway)
                , root.findViewById(R.id.ivDeleteAllHistory)
                , root.findViewById(R.id.ivDriver)
                , root.findViewById(R.id.ivQiehuan)
                , root.findViewById(R.id.ivWalk)
                , root.findViewById(R.id.llHistoryList)
                , root.findViewById(R.id.llHistoryPanel)
                , root.findViewById(R.id.lvHistory)
                , root.findViewById(R.id.lvSearchResult)
                , root.findViewById(R.id.toolbar)
                , root.findViewById(R.id.tvFavorite)
                , root.findViewById(R.id.tvHistory)
                , root.findViewById(R.id.tvHistoryEmpty)
                , root.findViewById(R.id.tvSearchEmpty)
                , root.findViewById(R.id.walkIndicator));
    }
}
