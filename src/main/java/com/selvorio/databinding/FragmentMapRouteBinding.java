/*
 * Keeps the six views of fragment_map_route as final fields: two buttons, a MapView and three
 * TextViews. A subclass looks them up and passes them through the one constructor, together with
 * the root and the local field count.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/fragment_map_route.xml (hand-written in the generated style).
 */
public abstract class FragmentMapRouteBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFavorite;

    @NonNull
    public final Button btnNavigation;

    @NonNull
    public final MapView map;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvStart;

    /**
     * Same-typed parameters are positional, so a subclass can swap tvDistance, tvEnd and tvStart,
     * or the two buttons, without any compile error.
     */
    protected FragmentMapRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnFavorite,
            Button btnNavigation,
            MapView map,
            TextView tvDistance,
            TextView tvEnd,
            TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFavorite = btnFavorite;
        this.btnNavigation = btnNavigation;
        this.map = map;
        this.tvDistance = tvDistance;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
    }
}
