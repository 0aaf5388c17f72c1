/*
 * Keeps the current city, a home place, a company place, the last map centre and four lists in
 * PrefsStore as strings. The four lists are destination history, route history, search keywords
 * and route favorites. Places and list entries are turned into JSON text, and each list is stored
 * as one string with its entries joined by a separator and split again on read. The add and remove
 * methods read the whole list, change it and write it back, and the three history lists are cut to
 * 20 entries when saved. Getters fall back to fixed defaults when a key holds nothing.
 */
package com.selvorio.data;

import android.text.TextUtils;
import android.util.Log;

import com.selvorio.util.StringUtils;
import com.selvorio.util.PrefsStore;
import com.selvorio.model.PoiBean;
import com.selvorio.model.RouteHistoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NavStore {

    private static final String CITY = "city";
    private static final String CITY_2 = "city2";
    private static final String CITY_CODE = "cityCode";
    private static final String HOME = "home_poi";
    private static final String COMPANY = "company_poi";
    private static final String ROUTE_HISTORY = "route_history";
    private static final String NAVIGATION_HISTORY = "navigation_history";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String SEARCH_HISTORY = "search_history";
    private static final String ROUTE_FAVORITE = "route_favorite";
    /**
     * Entries of the place and route lists are JSON objects joined with this marker; search
     * keywords use "/" instead.
     */
    private static final String SEPARATOR = "<#>";// 列表分割符

    // 城市名称
    public static String getCity() {

        // 上次记录的城市

        return (String) PrefsStore.get(CITY, "北京");
    }

    // 城市名称2
    public static String getSecondaryCity() {
        // Falls back to the primary city, so it matches getCity until setSecondaryCity is called.
        return (String) PrefsStore.get(CITY_2, getCity());
    }

    // 城市编号
    public static String getCityCode() {
        return (String) PrefsStore.get(CITY_CODE, "4403");
    }

    // 记录公司
    public static PoiBean getCompanyPoi() {
        PoiBean poiBean = null;
        try {
            // An empty string means no company is set, which is what setCompanyPoi(null) writes. A
            // malformed string is logged and also gives null.
            String pref = (String) PrefsStore.get(COMPANY, "");
            if (!TextUtils.isEmpty(pref)) {

                JSONObject jsonObject = new JSONObject(pref);
                PoiBean bean = new PoiBean();
                bean.fromJSON(jsonObject);
                poiBean = bean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return poiBean;

    }

    // 路线收藏列表
    public static List<PoiBean> getRouteFavorites() throws JSONException {

        // Unlike the history getters, this returns an empty list, never null, when nothing is
        // stored.
        List<PoiBean> favoriteList = new ArrayList<PoiBean>();
        String pref = (String) PrefsStore.get(ROUTE_FAVORITE, "");
        if (!TextUtils.isEmpty(pref)) {

            // A parse failure on any item ends the whole read with a JSONException.
            String[] listItem = StringUtils.split(pref, SEPARATOR);
            if (listItem.length > 0) {

                favoriteList = new ArrayList<PoiBean>();
                for (String aListItem : listItem) {

                    JSONObject jsonObject = new JSONObject(aListItem);
                    PoiBean poiBean = new PoiBean();
                    poiBean.fromJSON(jsonObject);
                    favoriteList.add(poiBean);
                }
            }
        }

        return favoriteList;

    }

    // 记录家
    public static PoiBean getHomePoi() {
        PoiBean poiBean = null;
        try {

            String pref = (String) PrefsStore.get(HOME, "");
            if (!TextUtils.isEmpty(pref)) {

                JSONObject jsonObject = new JSONObject(pref);
                PoiBean bean = new PoiBean();
                bean.fromJSON(jsonObject);
                poiBean = bean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return poiBean;

    }

    // 中心点纬度
    public static double getLatitude() {
        // Coordinates are kept as decimal strings (setLatitude writes value + ""), so 22.5 is
        // stored as "22.5" and parsed back. An empty value gives the fixed default below.
        String value = (String) PrefsStore.get(LATITUDE, "");
        if (value != null && !value.isEmpty()) {
            return Double.parseDouble(value);
        }
        return 39.915119;
    }

    // 中心点经度
    public static double getLongitude() {
        String value = (String) PrefsStore.get(LONGITUDE, "");
        if (value != null && !value.isEmpty()) {
            return Double.parseDouble(value);
        }
        return 116.403963;
    }

    // 目的地历史记录
    public static LinkedList<PoiBean> getNavigationHistory() throws JSONException {
        // Stays null when nothing is stored, so callers must handle null rather than an empty
        // list, as addNavigationHistory and removeNavigationHistory do.
        LinkedList<PoiBean> historyList = null;
        String pref = (String) PrefsStore.get(NAVIGATION_HISTORY, "");
        if (!TextUtils.isEmpty(pref)) {

            String[] listItem = StringUtils.split(pref, SEPARATOR);
            if (listItem.length > 0) {

                historyList = new LinkedList<PoiBean>();
                for (String aListItem : listItem) {

                    JSONObject jsonObject = new JSONObject(aListItem);
                    PoiBean poiBean = new PoiBean();
                    poiBean.fromJSON(jsonObject);
                    historyList.add(poiBean);
                }
            }
        }
        return historyList;

    }

    // 路线历史记录
    public static LinkedList<RouteHistoryBean> getRouteHistory() throws JSONException {

        LinkedList<RouteHistoryBean> historyList = null;
        String pref = (String) PrefsStore.get(ROUTE_HISTORY, "");
        if (!TextUtils.isEmpty(pref)) {

            String[] listItem = StringUtils.split(pref, SEPARATOR);
            if (listItem.length > 0) {

                historyList = new LinkedList<RouteHistoryBean>();
                for (String aListItem : listItem) {

                    JSONObject jsonObject = new JSONObject(aListItem);
                    RouteHistoryBean routeHistoryBean = new RouteHistoryBean();
                    routeHistoryBean.fromJSON(jsonObject);
                    historyList.add(routeHistoryBean);
                }
            }
        }
        return historyList;

    }

    // 搜索历史记录
    public static LinkedList<String> getSearchHistory() {
        LinkedList<String> historyList = null;
        String pref = (String) PrefsStore.get(SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(pref)) {

            // Keywords are split on "/" to match the join in saveSearchHistory.
            String[] listItem = StringUtils.split(pref, "/");
            if (listItem.length > 0) {

                historyList = new LinkedList<String>();
                Collections.addAll(historyList, listItem);

            }
        }
        return historyList;

    }


    public static void setCity(String value) {
        PrefsStore.put(CITY, value);
    }

    public static void setSecondaryCity(String value) {
        PrefsStore.put(CITY_2, value);
    }

    public static void setCityCode(String value) {
        PrefsStore.put(CITY_CODE, value);
    }

    public static void setCompanyPoi(PoiBean value) {

        // Null clears the entry by storing an empty string, which getCompanyPoi reads back as
        // null.
        if (value == null) {
            PrefsStore.put(COMPANY, "");
            return;
        }
        try {
            PrefsStore.put(COMPANY, value.toJSON().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void setHomePoi(PoiBean value) {

        if (value == null) {
            PrefsStore.put(HOME, "");
            return;
        }
        try {
            PrefsStore.put(HOME, value.toJSON().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setLatitude(double value) {
        PrefsStore.put(LATITUDE, value + "");
    }

    public static void setLongitude(double value) {
        PrefsStore.put(LONGITUDE, value + "");
    }

    // 保存目的地历史记录
    public static void saveNavigationHistory(LinkedList<PoiBean> historyList) throws JSONException {

        // Null and empty lists both clear the key. The caller's list is trimmed in place: with 21
        // entries, removeLast drops the 21st, which is the oldest when callers add with addFirst,
        // leaving 20.
        if (historyList != null && !historyList.isEmpty()) {

            while (historyList.size() > 20) {
                historyList.removeLast();
            }

            List<String> list = new ArrayList<String>();
            for (int i = 0; i < historyList.size(); i++) {

                list.add(historyList.get(i).toJSON().toString());
            }

            PrefsStore.put(NAVIGATION_HISTORY, StringUtils.join(list, SEPARATOR));

        } else {

            PrefsStore.put(NAVIGATION_HISTORY, "");
        }
    }

    // 保存路线历史记录
    public static void saveRouteHistory(LinkedList<RouteHistoryBean> historyList) throws JSONException {

        // Same rule as saveNavigationHistory: at most 20 entries are kept, trimmed from the end of
        // the caller's list.
        if (historyList != null && !historyList.isEmpty()) {

            while (historyList.size() > 20) {
                historyList.removeLast();
            }

            List<String> list = new ArrayList<String>();
            for (int i = 0; i < historyList.size(); i++) {

                list.add(historyList.get(i).toJSON().toString());
            }

            PrefsStore.put(ROUTE_HISTORY, StringUtils.join(list, SEPARATOR));

        } else {

            PrefsStore.put(ROUTE_HISTORY, "");
        }
    }

    // 保存搜索历史记录
    public static void saveSearchHistory(LinkedList<String> historyList) {

        // Keywords are joined with "/" and capped at 20, like the other histories.
        if (historyList != null && !historyList.isEmpty()) {

            while (historyList.size() > 20) {
                historyList.removeLast();
            }

            PrefsStore.put(SEARCH_HISTORY, StringUtils.join(historyList, "/"));

        } else {

            PrefsStore.put(SEARCH_HISTORY, "");
        }
    }

    // 保存路线收藏列表
    public static void saveRouteFavorites(List<PoiBean> favoriteList) throws JSONException {

        // Favorites have no size cap, unlike the histories.
        if (favoriteList != null && !favoriteList.isEmpty()) {

            List<String> list = new ArrayList<String>();
            for (int i = 0; i < favoriteList.size(); i++) {

                list.add(favoriteList.get(i).toJSON().toString());
            }

            PrefsStore.put(ROUTE_FAVORITE, StringUtils.join(list, SEPARATOR));
        } else {

            PrefsStore.put(ROUTE_FAVORITE, "");
        }

    }

    // 添加目的地历史记录
    public static void addNavigationHistory(PoiBean bean) throws JSONException {

        LinkedList<PoiBean> historyList = NavStore.getNavigationHistory();
        if (historyList == null) {
            historyList = new LinkedList<PoiBean>();
        }
        // An entry equal by PoiBean.equals is taken out first, so adding a place again moves it to
        // the front instead of duplicating it. For example, [A,B,C] plus B becomes [B,A,C].
        if (historyList.contains(bean)) {
            boolean remove = historyList.remove(bean);
            Log.e("remove", "remove = " + remove);
        }
        historyList.addFirst(bean);
        NavStore.saveNavigationHistory(historyList);
    }

    // 添加路线历史记录
    public static void addRouteHistory(RouteHistoryBean bean) throws JSONException {

        LinkedList<RouteHistoryBean> historyList = NavStore.getRouteHistory();
        if (historyList == null) {
            historyList = new LinkedList<RouteHistoryBean>();
        }
        // Same move-to-front rule as for destinations, using RouteHistoryBean equality.
        if (historyList.contains(bean)) {
            boolean remove = historyList.remove(bean);
            Log.e("remove", "remove = " + remove);
        }
        historyList.addFirst(bean);
        NavStore.saveRouteHistory(historyList);
    }

    // 添加搜索记录
    public static void addSearchHistory(String keyword) {

        LinkedList<String> historyList = NavStore.getSearchHistory();
        if (historyList == null) {
            historyList = new LinkedList<>();
        }
        // remove does nothing when the keyword is absent, so no contains check is needed, and an
        // existing keyword moves to the front.
        historyList.remove(keyword);
        historyList.addFirst(keyword);
        NavStore.saveSearchHistory(historyList);
    }

    // 删除目的地历史记录
    public static void removeNavigationHistory(PoiBean bean) throws JSONException {

        // A null bean or no stored history leaves storage untouched. Otherwise the list is
        // rewritten even if nothing matched, and removing the last entry clears the key.
        if (bean == null) {
            return;
        }

        LinkedList<PoiBean> historyList = NavStore.getNavigationHistory();
        if (historyList == null) {
            return;
        }

        historyList.remove(bean);
        NavStore.saveNavigationHistory(historyList);
    }

    // 删除路线历史记录
    public static void removeRouteHistory(RouteHistoryBean bean) throws JSONException {

        if (bean == null) {
            return;
        }

        LinkedList<RouteHistoryBean> historyList = NavStore.getRouteHistory();
        if (historyList == null) {
            return;
        }
        historyList.remove(bean);
        NavStore.saveRouteHistory(historyList);
    }

    // 删除搜索记录
    public static void removeSearchHistory(String keyword) {

        // Null or empty keywords return early without touching storage.
        if (keyword == null || keyword.isEmpty()) {
            return;
        }

        LinkedList<String> historyList = NavStore.getSearchHistory();
        if (historyList == null) {
            return;
        }
        historyList.remove(keyword);
        NavStore.saveSearchHistory(historyList);


    }



}
