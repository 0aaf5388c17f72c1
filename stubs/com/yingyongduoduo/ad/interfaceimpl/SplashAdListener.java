// Stand-in for the private ad library's splash ad listener.
package com.yingyongduoduo.ad.interfaceimpl;

public interface SplashAdListener {

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdPresent();

    void onTick(long millisUntilFinished);

    void onAdClick();
}
