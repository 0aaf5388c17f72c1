/*
 * Holds typed references to seven views of the second route layout: an ImageView, five TextViews
 * and an AppCompat Toolbar. Each is stored once in a final public field by the protected
 * constructor.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_route2.xml (hand-written in the generated style).
 */
public abstract class ActivityRoute2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final TextView layoutBus;

    @NonNull
    public final TextView layoutDrive;

    @NonNull
    public final TextView layoutWalk;

    @NonNull
    public final TextView textEnd;

    @NonNull
    public final TextView textStart;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The five TextView parameters, including layoutBus, layoutDrive and layoutWalk, are
     * interchangeable to the compiler, so the subclass must pass them in exactly this order.
     */
    protected ActivityRoute2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSwitch,
            TextView layoutBus,
            TextView layoutDrive,
            TextView layoutWalk,
            TextView textEnd,
            TextView textStart,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSwitch = ivSwitch;
        this.layoutBus = layoutBus;
        this.layoutDrive = layoutDrive;
        this.layoutWalk = layoutWalk;
        this.textEnd = textEnd;
        this.textStart = textStart;
        this.toolbar = toolbar;
    }
}
