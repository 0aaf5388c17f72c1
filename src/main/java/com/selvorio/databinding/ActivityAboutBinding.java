/*
 * Holds typed references to six views of the about layout: four RelativeLayout rows and two
 * TextViews. The protected constructor takes the views a subclass has already found and stores
 * each in a final public field, so callers read them directly without searching the view tree
 * again.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_about.xml (hand-written in the generated style).
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlAccountInfo;

    @NonNull
    public final RelativeLayout rlLogout;

    @NonNull
    public final RelativeLayout rlPrivateAgreement;

    @NonNull
    public final RelativeLayout rlUserAgreement;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvVersion;

    /**
     * Parameter order must match the subclass's argument order; tvAppName and tvVersion share the
     * TextView type, so swapping them would still compile but bind the wrong views.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlAccountInfo,
            RelativeLayout rlLogout,
            RelativeLayout rlPrivateAgreement,
            RelativeLayout rlUserAgreement,
            TextView tvAppName,
            TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlAccountInfo = rlAccountInfo;
        this.rlLogout = rlLogout;
        this.rlPrivateAgreement = rlPrivateAgreement;
        this.rlUserAgreement = rlUserAgreement;
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
    }
}
