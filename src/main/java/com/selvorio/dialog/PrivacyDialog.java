/*
 * Builds a consent message in a SpannableStringBuilder and makes two labels clickable, each
 * opening PrivacyActivity with its own type. The text goes into a padded TextView. The dialog
 * cannot be cancelled, so it closes only through its two buttons, which report to the callback.
 */
package com.selvorio.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.selvorio.act.PrivacyActivity;
import com.selvorio.util.AppUtils;

/**
 * First-start consent: the text links to the user agreement (page 1) and the privacy policy
 * (page 2); agree or disagree goes to the callback.
 */
public class PrivacyDialog extends AlertDialog {

    private Callback callback;

    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    public PrivacyDialog(Context context) {
        super(context);
        setTitle("用户协议和隐私政策");
        setCancelable(false);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + AppUtils.getAppName()
                + "！请您仔细阅读");
        appendLink(text, "《用户协议》", PrivacyActivity.USER_AGREEMENT);
        text.append("和");
        appendLink(text, "《隐私政策》", PrivacyActivity.PROTOCOL);
        text.append("，点击“同意”即表示您已阅读并同意上述条款。");
        TextView content = new TextView(context);
        // Converts 20 dp to pixels and truncates: density 1.5 gives 30 px and 2.0 gives 40; the
        // bottom padding stays 0.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);
        content.setText(text);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        setView(content);
        // callback is used without a null check, so setCallback must run before a button is
        // tapped.
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> callback.onAgree());
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> callback.onDisagree());
    }

    private void appendLink(SpannableStringBuilder text, String label, int type) {
        // start is taken before appending, so the span covers exactly the label: a 12-character
        // text plus a 6-character label spans 12 to 18. The exclusive bounds keep text appended
        // later unlinked.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.startIntent(getContext(), type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
