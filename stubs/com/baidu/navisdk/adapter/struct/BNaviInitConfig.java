// Stand-in for the Baidu navigation SDK's init config. Only the init listener is used; the
// stand-in keeps no files, so the root path is accepted and ignored.
package com.baidu.navisdk.adapter.struct;

import com.baidu.navisdk.adapter.IBaiduNaviManager;

public class BNaviInitConfig {

    private final IBaiduNaviManager.INaviInitListener naviInitListener;

    private BNaviInitConfig(IBaiduNaviManager.INaviInitListener naviInitListener) {
        this.naviInitListener = naviInitListener;
    }

    public IBaiduNaviManager.INaviInitListener getNaviInitListener() {
        return naviInitListener;
    }

    public static class Builder {
        private IBaiduNaviManager.INaviInitListener naviInitListener;

        public Builder sdcardRootPath(String path) {
            return this;
        }

        public Builder naviInitListener(IBaiduNaviManager.INaviInitListener listener) {
            naviInitListener = listener;
            return this;
        }

        public BNaviInitConfig build() {
            return new BNaviInitConfig(naviInitListener);
        }
    }
}
