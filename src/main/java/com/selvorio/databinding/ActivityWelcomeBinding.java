/*
 * Holds the three views of activity_welcome, a RelativeLayout and two TextViews, as final fields.
 * The constructor assigns them once from whatever references a subclass supplies.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_welcome.xml (hand-written in the generated style).
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adsRl;

    @NonNull
    public final TextView skipView;

    @NonNull
    public final TextView txtappname;

    /**
     * skipView and txtappname are both TextView, so their argument order must match exactly; a
     * swap compiles but binds the wrong views.
     */
    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout adsRl,
            TextView skipView,
            TextView txtappname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsRl = adsRl;
        this.skipView = skipView;
        this.txtappname = txtappname;
    }
}
