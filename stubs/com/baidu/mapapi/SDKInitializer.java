// Stand-in for the Baidu map SDK's initializer. There is no native engine or key check here,
// so every call is accepted and does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void setApiKey(String key) {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
