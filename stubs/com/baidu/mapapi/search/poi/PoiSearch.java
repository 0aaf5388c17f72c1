// Stand-in for the Baidu search SDK's PoiSearch. It searches the stand-in POI data (PoiStore):
// in a city by keyword (name or address contains it) and optional tag, or nearby within a radius
// nearest first, one page at a time. The answer reaches the listener set at delivery time, later
// on the main thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.PoiStore;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /**
     * The stub returns nothing here; the SDK's searchInCity returns a boolean that tells whether
     * the request could be sent.
     */
    public void searchInCity(PoiCitySearchOption option) {
        List<PoiStore.Entry> inCity = new ArrayList<>();
        Map<String, Integer> elsewhere = new LinkedHashMap<>();
        for (PoiStore.Entry e : PoiStore.all()) {
            if (!e.matches(option.keyword, option.tag)) {
                continue;
            }
            if (PoiStore.sameCity(e.city, option.city)) {
                inCity.add(e);
            } else {
                Integer n = elsewhere.get(e.city);
                elsewhere.put(e.city, n == null ? 1 : n + 1);
            }
        }
        PoiResult result = new PoiResult();
        result.allPoi = toInfos(PoiStore.page(inCity, option.pageNum, option.pageCapacity));
        if (inCity.isEmpty() && !elsewhere.isEmpty()) {
            List<CityInfo> cities = new ArrayList<>();
            for (Map.Entry<String, Integer> c : elsewhere.entrySet()) {
                CityInfo info = new CityInfo();
                info.city = c.getKey();
                info.num = c.getValue();
                cities.add(info);
            }
            result.suggestCityList = cities;
        }
        if (result.allPoi.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        deliver(result);
    }

    /**
     * The stub returns nothing here; the SDK's searchNearby returns a boolean as searchInCity
     * does.
     */
    public void searchNearby(PoiNearbySearchOption option) {
        List<PoiStore.Entry> near = new ArrayList<>();
        for (PoiStore.Entry e : PoiStore.all()) {
            if (e.location != null && option.location != null && e.matches(option.keyword, option.tag)
                    && PoiStore.distance(option.location, e.location) <= option.radius) {
                near.add(e);
            }
        }
        near.sort(Comparator.comparingDouble(e -> PoiStore.distance(option.location, e.location)));
        PoiResult result = new PoiResult();
        result.allPoi = toInfos(PoiStore.page(near, option.pageNum, option.pageCapacity));
        if (result.allPoi.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        deliver(result);
    }

    private static List<PoiInfo> toInfos(List<PoiStore.Entry> entries) {
        List<PoiInfo> infos = new ArrayList<>();
        for (PoiStore.Entry e : entries) {
            infos.add(e.toPoiInfo());
        }
        return infos;
    }

    private void deliver(final PoiResult result) {
        PoiStore.deliver(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetPoiResult(result);
                }
            }
        });
    }
}
