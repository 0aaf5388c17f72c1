/*
 * Takes an order id from an EditText and passes it to AccountService.mergeFeatures, then learns
 * the outcome through a MergeFeatureEvent that EventBus delivers on the main thread. The dialog
 * subscribes in show and unsubscribes when dismissed, so events reach it only while it is open. On
 * success it closes itself and runs the listener.
 */
package com.selvorio.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selvorio.data.AccountService;
import com.selvorio.event.MergeFeatureEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Restores a membership from a paid order's id; the listener hears of a success.
 */
public class MembershipRestoreDialog extends AlertDialog {

    private final EditText etOrderId;
    private Runnable listener;

    public MembershipRestoreDialog(Context context) {
        super(context);
        setTitle("恢复会员");
        etOrderId = new EditText(context);
        etOrderId.setHint("请输入订单号");
        setView(etOrderId);
        // These empty handlers only create the buttons; the real positive handler is installed in
        // show.
        setButton(BUTTON_POSITIVE, "恢复", (dialog, which) -> {
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> {
        });
        setOnDismissListener(dialog -> EventBus.getDefault().unregister(this));
    }

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        EventBus.getDefault().register(this);
        // Replacing the button's own click listener skips AlertDialog's automatic dismiss, so the
        // dialog stays open on empty input or a failed restore. getButton only works after
        // super.show.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> {
            String orderId = etOrderId.getText().toString().trim();
            if (TextUtils.isEmpty(orderId)) {
                Toast.makeText(getContext(), "请输入订单号", Toast.LENGTH_SHORT).show();
                return;
            }
            AccountService.mergeFeatures(orderId);
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void mergeFeatureEvent(MergeFeatureEvent event) {
        if (event.isSuccess()) {
            Toast.makeText(getContext(), "恢复成功", Toast.LENGTH_SHORT).show();
            dismiss();
            if (listener != null) {
                listener.run();
            }
        } else {
            Toast.makeText(getContext(), event.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }
}
