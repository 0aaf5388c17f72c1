/*
 * Looks up the webView id under the root and hands the result to the parent constructor.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/activity_scenic_webview.xml by id under the root.
 */
public class ActivityScenicWebviewBindingImpl extends ActivityScenicWebviewBinding {

    public ActivityScenicWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The result is cast to LollipopFixedWebView, so the view under that id must be that class
        // or a subclass.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.webView));
    }
}
