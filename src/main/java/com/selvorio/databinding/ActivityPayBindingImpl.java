/*
 * Builds the pay binding by finding its eight views by id under the root, in the parent
 * constructor's parameter order.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xierbazi.daohang.R;

/**
 * Finds the bound views of res/layout/activity_pay.xml by id under the root.
 */
public class ActivityPayBindingImpl extends ActivityPayBinding {

    public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The CheckBox, ImageView and RecyclerView lookups are cast to those types, so a view of
        // another class under those ids fails with ClassCastException; all ids must be present for
        // the fields to hold views.
        super(bindingComponent, root, 0
                , root.findViewById(R.id.btAliyPay)
                , root.findViewById(R.id.btMergeFeature)
                , root.findViewById(R.id.btWechatPay)
                , root.findViewById(R.id.cbAgreement)
                , root.findViewById(R.id.ivBack)
                , root.findViewById(R.id.rvProduct)
                , root.findViewById(R.id.tvAgreement)
                , root.findViewById(R.id.tvVipDes));
    }
}
