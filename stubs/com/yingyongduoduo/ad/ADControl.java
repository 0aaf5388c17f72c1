// Stand-in for the private ad library's ad controller. No ads are shown here: banner calls do
// nothing and a splash request is at once reported as dismissed, so the splash screen moves on.
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yingyongduoduo.ad.interfaceimpl.SplashAdListener;

public class ADControl {

    public void showSplashAd(Activity activity, ViewGroup container, View skipView, SplashAdListener listener) {
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    public void showBanner(LinearLayout container, Activity activity) {
    }

    public void loadBannerAd(LinearLayout container, Activity activity) {
    }

    public void showAd(LinearLayout container, Activity activity) {
    }

    public void destroy() {
    }
}
