// Stand-in for the Baidu navigation SDK's engine manager (see BaiduNaviManagerFactory).
package com.baidu.navisdk.adapter;

import android.content.Context;

import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

public interface IBaiduNaviManager {

    interface INaviInitListener {
        void initSuccess();

        void onAuthResult(int status, String msg);

        void initStart();

        void initFailed(int errCode);
    }

    boolean isInited();

    void enableOutLog(boolean enable);

    /** Reports initStart and then initSuccess on the main thread; inited from then on. */
    void init(Context context, BNaviInitConfig config);
}
