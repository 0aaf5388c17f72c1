/*
 * Shows a terms prompt whose confirm button passes that Button to the OnClickListener set through
 * setOnConfirmListener.
 */
package com.selvorio.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to agree to the membership terms before paying.
 */
public class PayTypeDialog extends AlertDialog {

    private View.OnClickListener listener;

    public PayTypeDialog(Context context) {
        super(context);
        setTitle("提示");
        setMessage("支付前请阅读并同意《会员服务协议》");
        // The listener has no null check and must be set before confirm is tapped; which is
        // BUTTON_POSITIVE here.
        setButton(BUTTON_POSITIVE, "同意并支付", (dialog, which) -> listener.onClick(getButton(which)));
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> {
        });
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
