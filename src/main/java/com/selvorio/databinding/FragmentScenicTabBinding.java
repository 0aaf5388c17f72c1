/*
 * Holds seven views of fragment_scenic_tab, an ImageView, five TextViews and a ViewPager, each as
 * a public final field. A subclass supplies them in the constructor, which first passes the root
 * and local field count to ViewDataBinding and then stores every view.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of res/layout/fragment_scenic_tab.xml (hand-written in the generated style).
 */
public abstract class FragmentScenicTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnAction;

    @NonNull
    public final TextView tvGuonei;

    @NonNull
    public final TextView tvHometown;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVR;

    @NonNull
    public final TextView tvWorld;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Five consecutive TextView parameters, tvGuonei through tvWorld, are positional, so their
     * order in a subclass call alone decides which field gets which view.
     */
    protected FragmentScenicTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnAction,
            TextView tvGuonei,
            TextView tvHometown,
            TextView tvTitle,
            TextView tvVR,
            TextView tvWorld,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.tvGuonei = tvGuonei;
        this.tvHometown = tvHometown;
        this.tvTitle = tvTitle;
        this.tvVR = tvVR;
        this.tvWorld = tvWorld;
        this.viewPager = viewPager;
    }
}
