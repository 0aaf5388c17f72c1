/*
 * Shows a street-view panorama for the POI passed in the "poi" extra. initView registers with
 * EventBus and calls initData, which finishes when there is no POI and stops at a status message
 * when there is no network. Otherwise the coordinates are converted, a query URL is fetched on a
 * background thread, and the answer is posted as a StreetDataEvent. onStreetData receives it on
 * the main thread, takes the first content ID and loads the street-view page into an AgentWeb
 * view. The web client blocks listed URLs and app-scheme redirects, reloading the page once on the
 * first redirect. onDestroy unregisters from EventBus and destroys the WebView.
 */
package com.selvorio.act;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.xierbazi.daohang.R;
import com.selvorio.base.BaseActivity;
import com.selvorio.databinding.ActivityPanoramaBinding;
import com.selvorio.event.StreetDataEvent;
import com.selvorio.util.AppUtils;
import com.selvorio.util.CoordinateConverter;
import com.selvorio.util.StatusBarUtils;
import com.selvorio.util.ViewUtils;
import com.selvorio.model.PoiBean;
import com.yingyongduoduo.ad.utils.HttpUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UI4PanoramaActivity extends BaseActivity<ActivityPanoramaBinding> {

    private AgentWeb mAgentWeb;
    /**
     * Set to false after the first "baidumap" redirect triggers a reload and never reset, so at
     * most one reload happens per activity instance.
     */
    private boolean isFirstLoad = true;

    /**
     * Expects an object whose "content" array holds objects with an "ID". It returns the first
     * item's ID, and returns "" when the array is missing or empty, when the first entry is not an
     * object, or when parsing fails; optString also yields "" for a missing key. Example:
     * {"content":[]} gives "".
     */
    private String getBaiduStreetId(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray content = jsonObject.optJSONArray("content");
            if (null != content && content.length() > 0) {
                JSONObject firstItem = content.optJSONObject(0);
                if (null != firstItem) {
                    return firstItem.optString("ID");
                }
            }
        } catch (JSONException e) {
        }
        return "";
    }

    private void initData() {
        PoiBean poiBean = null;
        Bundle extras = getExtras();
        if (null != extras) {
            poiBean = extras.getParcelable("poi");
        }
        // Without a POI the screen closes and returns early, so nothing is fetched.
        if (null == poiBean) {
            finish();
            return;
        }
        double latitude = poiBean.getLatitude();
        double longitude = poiBean.getLongitude();
        viewBinding.tvStatus.setVisibility(View.VISIBLE);
        // The status line stays visible in both branches: with neither Wi-Fi nor mobile data it
        // shows the offline text and stops; otherwise it stays up until onStreetData decides.
        if (!ViewUtils.isWifiAvailable(this) && !ViewUtils.isMobileDataAvailable(this)) {
            viewBinding.tvStatus.setText("网络未连接");
        } else {
            loadStreetData(latitude, longitude);
        }
    }

    /**
     * Returns true, meaning the load is blocked, for a null URL or any URL containing one of the
     * listed prefixes. Matching is by substring, so ".../maplink.php?x=1" is still blocked.
     */
    private boolean interceptUrl(String url) {
        if (null == url) return true;
        List<String> data = new ArrayList<>();
        data.add("https://map.baidu.com/zt/client/index");
        data.add("http://map.baidu.com/zt/client/index");
        data.add("https://itunes.apple.com/cn/app");
        data.add("http://itunes.apple.com/cn/app");
        data.add("https://itunes.apple.com/cn/app/apple-store");
        data.add("http://itunes.apple.com/cn/app/apple-store");
        data.add("https://scenes.map.baidu.com/static/h5-project/map-unauth");
        data.add("https://clientmap.baidu.com/map/maplink.php");
        data.add("http://clientmap.baidu.com/map/maplink.php");
        for (String item : data) {
            if (url.contains(item)) {
                return true;
            }
        }
        return false;
    }

    private void loadStreetByUrl(final String url) {
        System.out.println("-----" + url);
        // AgentWeb inserts its WebView into web_layout, filling it in both directions.
        final LinearLayout llWebLayout = findViewById(R.id.web_layout);
        // The captured url is the one reloaded on the first app-scheme redirect.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String requestUrl = request.getUrl().toString();
                        Log.e("PanoramaActivity", requestUrl);

                        if (interceptUrl(requestUrl)) {
                            return true;
                        }
                        // on the first app-scheme redirect, reload the street view page once
                        if (!TextUtils.isEmpty(requestUrl) && requestUrl.startsWith("baidumap")) {
                            // The flag lives in this activity. After the first reload, later
                            // "baidumap" redirects are only swallowed.
                            if (isFirstLoad) {
                                // Reloads the captured street-view page URL, not the redirect URL
                                // that was just intercepted.
                                mAgentWeb.getUrlLoader().loadUrl(url);
                                isFirstLoad = false;
                            }
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                        // toSetting applies AgentWeb's defaults first; these lines then enable
                        // JavaScript and DOM storage, turn off caching and set an iPhone
                        // mobile-browser user agent.
                        WebSettings webSettings = super.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLoadsImagesAutomatically(true);        // 自动加载图片
                        webSettings.setBlockNetworkImage(false);              // 允许加载网络图片
                        webSettings.setUseWideViewPort(true);                 //将图片调整到适合WebView的大小
                        webSettings.setLoadWithOverviewMode(true);            // 缩放至屏幕的大小
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  // 关闭webview中缓存
                        String ua = "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110";
                        webSettings.setUserAgentString(ua);                   // 设置 UserAgent 属性
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    private void loadStreetData(double lat, double lng) {
        // The converter takes longitude first, then latitude, and returns the result under the
        // keys "x" and "y".
        Map<String, Double> maps = CoordinateConverter.convert(lng, lat);
        double xValue = maps.get("x");
        double yValue = maps.get("y");
        // The casts truncate toward zero, e.g. 12958161.7 becomes 12958161, before the values are
        // put into the query URL.
        int x = (int) xValue;
        int y = (int) yValue;
        final String url = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", x, y);
        // The request runs off the main thread, and its result comes back through EventBus. An
        // IOException is only printed, so the status text stays as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String data = HttpUtils.doGet(url);
                    StreetDataEvent event = new StreetDataEvent();
                    event.setData(data);
                    EventBus.getDefault().post(event);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * ThreadMode.MainThread delivers the event on the UI thread, so the views can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onStreetData(StreetDataEvent event) {
        // An answer without an id keeps the status on screen, saying there is no street view.
        String streetId = getBaiduStreetId(event.getData());
        if (TextUtils.isEmpty(streetId)) {
            viewBinding.tvStatus.setText("该位置暂无街景");
            return;
        }
        viewBinding.tvStatus.setVisibility(View.GONE);
        // The street ID is appended as pid; heading, pitch and the other parameters are fixed for
        // every location.
        String url = "https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid=" + streetId;
        loadStreetByUrl(url);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_panorama;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // The isRegistered check prevents registering twice; onDestroy performs the matching check
        // before unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.tvTitle.setText(AppUtils.getAppName());
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // mAgentWeb exists only once a street ID has been found and loaded, hence the null check.
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adControl.showAd(findViewById(R.id.adLinearLayout), this);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
