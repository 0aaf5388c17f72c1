/*
 * Holds the five views of fragment_search as final fields: the etKeyword EditText, the lvHistory
 * ListView, the lvResult LoadMoreListView and two TextViews. A subclass passes them through the
 * constructor once ViewDataBinding has received the root.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvorio.view.LoadMoreListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/fragment_search.xml (hand-written in the generated style).
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etKeyword;

    @NonNull
    public final ListView lvHistory;

    @NonNull
    public final LoadMoreListView lvResult;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvSearch;

    /**
     * tvEmpty and tvSearch are both TextView, so swapping them compiles but binds the wrong views.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etKeyword,
            ListView lvHistory,
            LoadMoreListView lvResult,
            TextView tvEmpty,
            TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etKeyword = etKeyword;
        this.lvHistory = lvHistory;
        this.lvResult = lvResult;
        this.tvEmpty = tvEmpty;
        this.tvSearch = tvSearch;
    }
}
