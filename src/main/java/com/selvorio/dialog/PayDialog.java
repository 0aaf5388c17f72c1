package com.selvorio.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.selvorio.act.PayActivity;

/**
 * Tells that the feature needs a membership and opens the purchase screen.
 */
public class PayDialog extends AlertDialog {

    public PayDialog(Context context) {
        super(context);
        setTitle("开通会员");
        setMessage("免费体验次数已用完，开通会员后即可使用该功能。");
        setButton(BUTTON_POSITIVE, "去开通", (dialog, which) ->
                context.startActivity(new Intent(context, PayActivity.class)));
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> {
        });
    }
}
