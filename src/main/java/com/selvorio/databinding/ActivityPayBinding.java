/*
 * Holds typed references to eight views of the pay layout: three Buttons, a CheckBox, an
 * ImageView, a RecyclerView and two TextViews. The protected constructor stores the views a
 * subclass found, each in a final public field, so callers can read them directly without further
 * lookups.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of res/layout/activity_pay.xml (hand-written in the generated style).
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
    @NonNull
    public final Button btAliyPay;

    @NonNull
    public final Button btMergeFeature;

    @NonNull
    public final Button btWechatPay;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvProduct;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvVipDes;

    /**
     * The three Button parameters share a type, as do the two TextView parameters; the subclass
     * must keep its arguments in this order, since a swap within either group compiles but binds
     * the wrong view.
     */
    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btAliyPay,
            Button btMergeFeature,
            Button btWechatPay,
            CheckBox cbAgreement,
            ImageView ivBack,
            RecyclerView rvProduct,
            TextView tvAgreement,
            TextView tvVipDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAliyPay = btAliyPay;
        this.btMergeFeature = btMergeFeature;
        this.btWechatPay = btWechatPay;
        this.cbAgreement = cbAgreement;
        this.ivBack = ivBack;
        this.rvProduct = rvProduct;
        this.tvAgreement = tvAgreement;
        this.tvVipDes = tvVipDes;
    }
}
