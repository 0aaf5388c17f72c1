// Stand-in for the Baidu navigation SDK's manager factory. There is no navigation engine: init
// reports success, a route plan is the straight line from start to end (its great-circle
// distance), and the route guide is a plain view naming start, end and distance that speaks one
// sentence through the app's TTS callback and ends when the app passes on "back".
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaiduNaviManagerFactory {

    private static final NaviManager NAVI = new NaviManager();
    private static final TtsManager TTS = new TtsManager();
    private static final RoutePlanManager ROUTE_PLAN = new RoutePlanManager();
    private static final RouteGuideManager ROUTE_GUIDE = new RouteGuideManager();
    private static final CruiserManager CRUISER = new CruiserManager();

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE;
    }

    public static IBNCruiserManager getCruiserManager() {
        return CRUISER;
    }

    private static final class NaviManager implements IBaiduNaviManager {
        private volatile boolean inited;

        @Override
        public boolean isInited() {
            return inited;
        }

        /**
         * The stub does nothing here, while the SDK switches its own log output on or off.
         */
        @Override
        public void enableOutLog(boolean enable) {
        }

        /**
         * The stub never calls onAuthResult or initFailed, so init always succeeds, while the
         * SDK's init can end in initFailed.
         */
        @Override
        public void init(Context context, BNaviInitConfig config) {
            final INaviInitListener listener = config.getNaviInitListener();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.initStart();
                    }
                    inited = true;
                    if (listener != null) {
                        listener.initSuccess();
                    }
                }
            });
        }
    }

    private static final class TtsManager implements IBNTTSManager {
        private IBNOuterTTSPlayerCallback callback;

        @Override
        public void initTTS(IBNOuterTTSPlayerCallback callback) {
            this.callback = callback;
        }
    }

    private static final class RoutePlanManager implements IBNRoutePlanManager {
        private static final int MSG_PLAN_SUCCESS = 1002;
        private static final int MSG_PLAN_FAILED = 1003;
        private static final int MSG_GO_TO_GUIDE = 8000;

        private BNRoutePlanNode start;
        private BNRoutePlanNode end;
        private double distance;

        /**
         * The stub keeps only the first and last nodes, so it skips any via points between them,
         * and it ignores preference and options; the SDK plans through every node.
         */
        @Override
        public void routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler) {
            if (nodes == null || nodes.size() < 2) {
                handler.sendEmptyMessage(MSG_PLAN_FAILED);
                return;
            }
            start = nodes.get(0);
            end = nodes.get(nodes.size() - 1);
            distance = DistanceUtil.getDistance(new LatLng(start.getLatitude(), start.getLongitude()),
                    new LatLng(end.getLatitude(), end.getLongitude()));
            handler.obtainMessage(MSG_PLAN_SUCCESS, new Bundle()).sendToTarget();
            handler.sendEmptyMessage(MSG_GO_TO_GUIDE);
        }

        /** A straight-line plan has no road links to report. */
        @Override
        public void setRouteLinkDataListener(RouteLinkDataListener listener) {
        }
    }

    private static final class RouteGuideManager implements IBNRouteGuideManager {
        private OnNavigationListener listener;

        @Override
        public View onCreate(Activity activity, OnNavigationListener listener) {
            this.listener = listener;
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            BNRoutePlanNode start = ROUTE_PLAN.start;
            BNRoutePlanNode end = ROUTE_PLAN.end;
            if (start == null) {
                layout.addView(line(activity, "没有规划好的路线"));
                return layout;
            }
            String total = String.format(Locale.US, "全程约%.1f公里", ROUTE_PLAN.distance / 1000);
            layout.addView(line(activity, "起点 " + point(start)));
            layout.addView(line(activity, "终点 " + point(end)));
            layout.addView(line(activity, total));
            if (TTS.callback != null) {
                TTS.callback.playTTSText("开始导航，" + total, "", 1, "");
            }
            return layout;
        }

        @Override
        public void onBackPressed(boolean fromUser) {
            OnNavigationListener l = listener;
            listener = null;
            if (l != null) {
                l.onNaviGuideEnd();
            }
        }

        private static TextView line(Context context, String text) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(16);
            return tv;
        }

        private static String point(BNRoutePlanNode node) {
            return String.format(Locale.US, "%.6f,%.6f", node.getLatitude(), node.getLongitude());
        }
    }

    private static final class CruiserManager implements IBNCruiserManager {
        @Override
        public boolean isCruiserStarted() {
            return false;
        }

        @Override
        public void stopCruise() {
        }
    }
}
