/*
 * Holds the single RecyclerView of the safe_help layout, stored once in a final public field by
 * the protected constructor.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of res/layout/activity_safe_help.xml (hand-written in the generated style).
 */
public abstract class ActivitySafeHelpBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A subclass supplies the RecyclerView it found under the root.
     */
    protected ActivitySafeHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
