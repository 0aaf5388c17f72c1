/*
 * Holds typed references to the seven Button views of the main layout, each stored once in a final
 * public field by the protected constructor.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_main.xml (hand-written in the generated style).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAbout;

    @NonNull
    public final Button btnFavorite;

    @NonNull
    public final Button btnPanorama;

    @NonNull
    public final Button btnPay;

    @NonNull
    public final Button btnRoute;

    @NonNull
    public final Button btnRoute2;

    @NonNull
    public final Button btnSafeHelp;

    /**
     * All seven parameters are Buttons, so nothing but position ties an argument to its field; the
     * subclass must pass the views in this exact order or callers reach the wrong button.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnAbout,
            Button btnFavorite,
            Button btnPanorama,
            Button btnPay,
            Button btnRoute,
            Button btnRoute2,
            Button btnSafeHelp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAbout = btnAbout;
        this.btnFavorite = btnFavorite;
        this.btnPanorama = btnPanorama;
        this.btnPay = btnPay;
        this.btnRoute = btnRoute;
        this.btnRoute2 = btnRoute2;
        this.btnSafeHelp = btnSafeHelp;
    }
}
