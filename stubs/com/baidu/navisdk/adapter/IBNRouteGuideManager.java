// Stand-in for the Baidu navigation SDK's route guide (see BaiduNaviManagerFactory).
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.View;

public interface IBNRouteGuideManager {

    interface OnNavigationListener {
        /** The guide has ended (the user went back). */
        void onNaviGuideEnd();
    }

    /**
     * Returns the guide view for the last planned route (start, end, distance) and speaks one
     * sentence through the TTS callback the app registered.
     */
    View onCreate(Activity activity, OnNavigationListener listener);

    /** Ends the guide: the listener given to onCreate gets onNaviGuideEnd. */
    void onBackPressed(boolean fromUser);
}
