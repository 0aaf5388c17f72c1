/*
 * Builds the account text once in the constructor from CacheUtils, so a later account change shows
 * only in a new dialog; the confirm button runs the optional listener.
 */
package com.selvorio.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.selvorio.net.api.CacheUtils;

/**
 * Shows the logged-in account.
 */
public class TipDialog extends AlertDialog {

    private Runnable listener;

    public TipDialog(Context context) {
        super(context);
        setTitle("账户信息");
        setMessage("账号：" + CacheUtils.getUserPassword().getUserName());
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (listener != null) {
                listener.run();
            }
        });
    }

    public void setListener(Runnable listener) {
        this.listener = listener;
    }
}
