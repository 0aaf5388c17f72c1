/*
 * Shows one scenic spot's web page in a WebView, titled with the spot's name. startMe is the entry
 * point and passes the spot as the Serializable extra "spot", which initView reads back.
 */
package com.selvorio.act;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.selvorio.base.BaseActivity;
import com.selvorio.databinding.ActivityScenicWebviewBinding;
import com.selvorio.net.api.common.vo.ScenicSpotVO;
import com.xierbazi.daohang.R;

/**
 * A scenic spot's page under its name.
 */
public class ScenicWebViewActivity extends BaseActivity<ActivityScenicWebviewBinding> {

    public static void startMe(Context context, ScenicSpotVO spot) {
        context.startActivity(new Intent(context, ScenicWebViewActivity.class).putExtra("spot", spot));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_scenic_webview;
    }

    @Override
    protected void initView() {
        ScenicSpotVO spot = (ScenicSpotVO) getIntent().getSerializableExtra("spot");
        setCenterTitle(spot.getName());
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        viewBinding.webView.setWebViewClient(new WebViewClient());
        viewBinding.webView.loadUrl(spot.getUrl());
    }
}
