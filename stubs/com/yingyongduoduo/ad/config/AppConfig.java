// Stand-in for the private ad library's app settings: the gray theme flag from the ad settings
// AdConfigManager.loadConfig read (off until then).
package com.yingyongduoduo.ad.config;

public class AppConfig {

    public static boolean isGrayTheme() {
        return AdConfigManager.grayTheme;
    }
}
