// Stand-in for the private ad library's remote config. init sets the library's storage root to
// the app's files dir; loadConfig reads the ad settings from adconfig.properties beside this
// class on the class path (keys showSplash, grayTheme; both false when missing).
package com.yingyongduoduo.ad.config;

import android.content.Context;

import com.yingyongduoduo.ad.utils.StoragePaths;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AdConfigManager {

    private static volatile boolean showSplash;
    static volatile boolean grayTheme;

    public static void init(Context context) {
        StoragePaths.rootPath = context.getFilesDir().getAbsolutePath();
    }

    /** Blocking; run it off the main thread. */
    public static void loadConfig(Context context, String appTag, String application) {
        Properties settings = new Properties();
        try (InputStream in = AdConfigManager.class.getResourceAsStream("adconfig.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        showSplash = Boolean.parseBoolean(settings.getProperty("showSplash", "false"));
        grayTheme = Boolean.parseBoolean(settings.getProperty("grayTheme", "false"));
    }

    public static boolean isShowSplash() {
        return showSplash;
    }
}
