// Stand-in for the Baidu search SDK's GeoCoder. Reverse geocoding finds the nearest place (type
// POINT) of the stand-in POI data (PoiStore) within the option's radius; the answer reaches the
// listener set at delivery time, later on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.PoiStore;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        PoiStore.Entry nearest = null;
        double best = Double.MAX_VALUE;
        if (option.location != null) {
            for (PoiStore.Entry e : PoiStore.all()) {
                // Stations and lines carry line names in address, so only places describe a point.
                if (e.type != PoiInfo.POITYPE.POINT) {
                    continue;
                }
                double d = PoiStore.distance(option.location, e.location);
                if (d <= option.radius && d < best) {
                    best = d;
                    nearest = e;
                }
            }
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        if (nearest == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = nearest.address;
            result.addressDetail.city = nearest.city;
            result.sematicDescription = nearest.name + "附近";
        }
        PoiStore.deliver(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }
}
