/*
 * Holds the three views of fragment_route_history as final fields: the btnClear and tvEmpty
 * TextViews and the listHistory ListView. All three are set once through the constructor.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/fragment_route_history.xml (hand-written in the generated style).
 */
public abstract class FragmentRouteHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClear;

    @NonNull
    public final ListView listHistory;

    @NonNull
    public final TextView tvEmpty;

    /**
     * btnClear and tvEmpty are both TextView, so passing them in swapped order compiles but binds
     * each field to the other view.
     */
    protected FragmentRouteHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnClear,
            ListView listHistory,
            TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.listHistory = listHistory;
        this.tvEmpty = tvEmpty;
    }
}
