/*
 * Holds the one LollipopFixedWebView of the scenic webview layout in a final public field,
 * assigned by the protected constructor after the parent constructor runs.
 */
package com.selvorio.databinding;

import android.view.View;

import com.selvorio.view.LollipopFixedWebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_scenic_webview.xml (hand-written in the generated style).
 */
public abstract class ActivityScenicWebviewBinding extends ViewDataBinding {
    @NonNull
    public final LollipopFixedWebView webView;

    /**
     * Subclasses pass the view they found under the root.
     */
    protected ActivityScenicWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LollipopFixedWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
