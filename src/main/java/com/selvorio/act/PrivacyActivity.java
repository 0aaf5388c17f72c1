/*
 * Shows one legal document in a WebView, and for the combined type it also acts as a consent gate
 * before the main screen. startIntent puts an int "type" into the intent, and initView reads it
 * back, defaulting to USER_AGREEMENT. initView then toggles the refuse and agree buttons and the
 * content layout, exposes JsBridge to the page's scripts, and loads the page for that type with
 * the app name and the COMPANY_NAME and KEFU_QQ meta-data as query parameters. Ticking the box
 * enables the agree button. Agreeing stores isReadPrivacy, opens MainActivity and closes this
 * screen, while refusing only closes it.
 */
package com.selvorio.act;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.xierbazi.daohang.R;
import com.selvorio.base.BaseActivity;
import com.selvorio.databinding.ActivityPrivacyBinding;
import com.selvorio.util.AppUtils;
import com.selvorio.util.PrefsStore;

public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding> {
    /**
     * Type codes passed through startIntent. initView loads a page for 1, 2, 4, 5 and 6, while 3
     * loads no page and only shows the consent controls; any other value leaves an empty title and
     * no page.
     */
    public static final int USER_AGREEMENT = 1;
    public static final int PROTOCOL = 2;
    public static final int USER_AGREEMENT_AND_PROTOCOL = 3;
    public static final int VIP_AGREEMENT = 4;
    public static final int PERSONAL = 5;
    public static final int OTHER_SDK = 6;

    public static class JsBridge{
        private String appName;
        private String companyName;
        private String kefuQQ;

        public JsBridge(Context context, String name, String companyName, String qq) {
            appName = name;
            kefuQQ = qq;
            this.companyName = companyName;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompanyName() {
            return companyName;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQQ;
        }
    }

    /**
     * Stays USER_AGREEMENT when the intent is null or has no "type" extra.
     */
    private int type = USER_AGREEMENT;

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // Starts with an empty title; each known type sets its own centered title further down.
        setTitle("");
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }
        viewBinding.btnFirst.setVisibility(type == USER_AGREEMENT_AND_PROTOCOL ? View.VISIBLE : View.GONE);
        viewBinding.btnSecond.setVisibility(type == USER_AGREEMENT_AND_PROTOCOL ? View.VISIBLE : View.GONE);
        viewBinding.layoutContent.setVisibility(type == USER_AGREEMENT_AND_PROTOCOL ? View.VISIBLE : View.GONE);

        // The agree button's enabled state follows the checkbox from here on, and its state before
        // the first toggle comes from the layout.
        viewBinding.checkBoxAgree.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeCheckChanged(buttonView, isChecked));
        viewBinding.btnSecond.setOnClickListener(v -> onAgreeClicked(v));
        viewBinding.btnFirst.setOnClickListener(v -> onRefuseClicked(v));
        WebView webView = findViewById(R.id.webView);
        JsBridge jsBridge = new JsBridge(this, AppUtils.getAppName(), AppUtils.getMetaData("COMPANY_NAME"), AppUtils.getMetaData("KEFU_QQ"));
        // Page scripts reach the getters through this name, for example DuanZiObject.getAppName().
        webView.addJavascriptInterface(jsBridge,"DuanZiObject");
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Drops any objects registered under these three names, so DuanZiObject is the bridge this
        // activity sets up.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if (type == USER_AGREEMENT) {
            setCenterTitle("用户协议");
            // Every page receives the same three query parameters, n, gs and qq; only the page
            // path differs between the branches.
            webView.loadUrl("https://privacy.mapguide.example/user_agreement.html?n=" + AppUtils.getAppName() + "&gs=" + AppUtils.getMetaData("COMPANY_NAME")+"&qq="+AppUtils.getMetaData("KEFU_QQ"));
        }else if(type == PROTOCOL){
            setCenterTitle("隐私政策");
            webView.loadUrl("https://privacy.mapguide.example/navigation_ngd.html?n=" + AppUtils.getAppName() + "&gs=" + AppUtils.getMetaData("COMPANY_NAME")+"&qq="+AppUtils.getMetaData("KEFU_QQ"));
        }else if(type == VIP_AGREEMENT){
            setCenterTitle("会员服务协议");
            webView.loadUrl("https://privacy.mapguide.example/vip_agreement.html?n=" + AppUtils.getAppName() + "&gs=" + AppUtils.getMetaData("COMPANY_NAME")+"&qq="+AppUtils.getMetaData("KEFU_QQ"));
        }else if(type==PERSONAL){
            setCenterTitle("个人信息收集清单");
            webView.loadUrl("https://privacy.mapguide.example/navigation_personal.html?n=" + AppUtils.getAppName() + "&gs=" + AppUtils.getMetaData("COMPANY_NAME")+"&qq="+AppUtils.getMetaData("KEFU_QQ"));
        }else if(type==OTHER_SDK){
            setCenterTitle("第三方SDK共享清单");
            webView.loadUrl("https://privacy.mapguide.example/navigation_ngd_other_sdk.html?n=" + AppUtils.getAppName() + "&gs=" + AppUtils.getMetaData("COMPANY_NAME")+"&qq="+AppUtils.getMetaData("KEFU_QQ"));
        }
    }

    private void onAgreeCheckChanged(CompoundButton buttonView, boolean isChecked) {
        viewBinding.btnSecond.setEnabled(isChecked);
    }

    /**
     * Opens the main screen, then persists isReadPrivacy as true, then finishes so that Back does
     * not return here.
     */
    private void onAgreeClicked(View v) {
        startActivity(new Intent(this, MainActivity.class));
        PrefsStore.put("isReadPrivacy", true);
        finish();
    }

    /**
     * Refusing stores nothing, so isReadPrivacy keeps whatever value it had.
     */
    private void onRefuseClicked(View v) {
        finish();
    }
}
