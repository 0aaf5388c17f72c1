/*
 * Carries eleven view references of fragment_poi_selecte as public final fields: a MapView, a
 * LoadMoreListView, an EditText, two ImageViews, two LinearLayouts and four TextViews. Every
 * reference comes from the subclass through the single constructor. That constructor forwards the
 * binding component, root and local field count to ViewDataBinding before it stores the views.
 * Callers read the fields directly, and nothing here changes them after construction.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.selvorio.view.LoadMoreListView;

/**
 * Binding of res/layout/fragment_poi_selecte.xml (hand-written in the generated style).
 */
public abstract class FragmentPoiSelecteBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLocation;

    @NonNull
    public final TextView btnZoomIn;

    @NonNull
    public final TextView btnZoomOut;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final ImageView imageCompass;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LoadMoreListView listResult;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final MapView map;

    @NonNull
    public final LinearLayout searchTopContainer;

    @NonNull
    public final TextView tvSearch;

    /**
     * Parameters are positional and several share a type: btnLocation, btnZoomIn and btnZoomOut
     * are TextViews, imageCompass and ivBack are ImageViews, and llHistory and searchTopContainer
     * are LinearLayouts. A reordered argument list therefore compiles yet binds the wrong views.
     */
    protected FragmentPoiSelecteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnLocation,
            TextView btnZoomIn,
            TextView btnZoomOut,
            EditText editSearch,
            ImageView imageCompass,
            ImageView ivBack,
            LoadMoreListView listResult,
            LinearLayout llHistory,
            MapView map,
            LinearLayout searchTopContainer,
            TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLocation = btnLocation;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.editSearch = editSearch;
        this.imageCompass = imageCompass;
        this.ivBack = ivBack;
        this.listResult = listResult;
        this.llHistory = llHistory;
        this.map = map;
        this.searchTopContainer = searchTopContainer;
        this.tvSearch = tvSearch;
    }
}
