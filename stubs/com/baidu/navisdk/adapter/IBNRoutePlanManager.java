// Stand-in for the Baidu navigation SDK's route planner (see BaiduNaviManagerFactory).
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public interface IBNRoutePlanManager {

    interface RouteLinkDataListener {
        void onDataChange(ArrayList<Bundle> data);
    }

    /**
     * Plans a route from the first node to the last: sends the handler 1002 (obj: a Bundle) and
     * then 8000, or 1003 if fewer than two nodes are given.
     */
    void routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler);

    void setRouteLinkDataListener(RouteLinkDataListener listener);
}
