/*
 * Runs keyword, nearby and reverse-geocode lookups through the Baidu map SDK and reports results
 * to a PoiSearchCallback as lists of PoiBean. Each report carries a string that tells the callback
 * which request it answers. One PoiSearch and one GeoCoder are created per instance and shared by
 * all requests. Every call installs a fresh result listener on them before starting its search, so
 * a reply is handled by the listener of the latest call. toPoiBean turns raw SDK results into
 * beans, and destroy releases both SDK objects, after which the instance should not be used.
 */
package com.selvorio.data;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.DistanceUtil;
import com.selvorio.MyApplication;
import com.selvorio.callback.PoiSearchCallback;
import com.selvorio.model.PoiBean;
import com.selvorio.model.TypePoi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PoiSearcher {

    /**
     * Held weakly so the searcher does not keep the activity alive. searchPoiInCity and
     * reverseGeocode return without any callback once it has been collected.
     */
    private final WeakReference<Activity> activityRef;
    private final PoiSearch poiSearch;
    private final GeoCoder geoCoder;
    /**
     * Shared and changed by every city search, so settings from one call carry into the next
     * unless overwritten.
     */
    private PoiCitySearchOption searchOption;

    public PoiSearcher(Activity activity) {

        activityRef = new WeakReference<>(activity);
        // 可不限制城市内搜索
        searchOption = new PoiCitySearchOption().cityLimit(false).extendAdcode(true).pageCapacity(20);

        poiSearch = PoiSearch.newInstance();
        geoCoder = GeoCoder.newInstance();
    }

    /**
     * Distance is filled only when the app's current position has a nonzero latitude and the
     * result has a location (lines have none). It is DistanceUtil's value in meters, truncated to
     * int. Types other than the five listed leave typePoi unset.
     */
    private static PoiBean toPoiBean(PoiInfo poi) {

        PoiBean poiBean = new PoiBean();
        poiBean.setCity(poi.city);
        if (MyApplication.myLocation != null && MyApplication.myLocation.getLatitude() != 0 && poi.location != null) {
            poiBean.setDistance((int) DistanceUtil.getDistance(
                    new LatLng(MyApplication.myLocation.getLatitude(), MyApplication.myLocation.getLongitude()),
                    new LatLng(poi.getLocation().latitude, poi.getLocation().longitude)));
        }
        poiBean.setUid(poi.uid);
        poiBean.setAddress(poi.address);
        poiBean.setName(poi.name);
        // The phone number is carried in the info field.
        poiBean.setInfo(poi.phoneNum);

        if (poi.location != null) {
            poiBean.setLatitude(poi.location.latitude);
            poiBean.setLongitude(poi.location.longitude);
        }

        if (poi.type == PoiInfo.POITYPE.BUS_LINE) {

            poiBean.setTypePoi(TypePoi.BUS_LINE);

        } else if (poi.type == PoiInfo.POITYPE.SUBWAY_LINE) {
            poiBean.setTypePoi(TypePoi.SUBWAY_LINE);
        } else if (poi.type == PoiInfo.POITYPE.BUS_STATION) {
            poiBean.setTypePoi(TypePoi.BUS_STATION);
        } else if (poi.type == PoiInfo.POITYPE.SUBWAY_STATION) {
            poiBean.setTypePoi(TypePoi.SUBWAY_STATION);
        } else if (poi.type == PoiInfo.POITYPE.POINT) {
            poiBean.setTypePoi(TypePoi.POINT);
        }

        return poiBean;
    }

    public void destroy() {

        if (poiSearch != null) {
            poiSearch.destroy();
        }

        if (geoCoder != null) {
            geoCoder.destroy();
        }

    }



    public void searchPoi(final String keyword, final String cityName,
                          final int pageNum, final PoiSearchCallback callback) {
        // Passes an empty tag, so no new tag is set on the shared option.
        searchPoiInCity(keyword, cityName, pageNum, "", callback);
    }


    public void searchPoiInCity(final String keyword, final String cityName,
                                final int pageNum, final String tag, final PoiSearchCallback callback) {

        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // Replaces any listener from an earlier search on the shared PoiSearch.
        poiSearch
                .setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

                    @Override
                    public void onGetPoiResult(PoiResult result) {

                        // Results and suggested cities are reported separately. A reply with 3
                        // POIs and no suggested cities calls setSearchResult with 3 beans, then
                        // onShowData("search"), then onNoData("city"). A null result sends
                        // onNoData for both.
                        if (result != null && result.getAllPoi() != null
                                && !result.getAllPoi().isEmpty()) {

                            List<PoiBean> list = new ArrayList<>();
                            final Iterator<PoiInfo> iterator = result.getAllPoi().iterator();

                            while (iterator.hasNext()) {
                                final PoiInfo poi = iterator.next();
                                PoiBean poiBean = toPoiBean(poi);
                                list.add(poiBean);
                            }

                            if (callback != null) {
                                callback.setSearchResult(list);
                                callback.onShowData("search");
                            }

                        } else {

                            if (callback != null) {
                                callback.onNoData("search");
                            }
                        }

                        if (result != null && result.getSuggestCityList() != null
                                && !result.getSuggestCityList().isEmpty()) {

                            if (callback != null) {
                                callback.setSuggestCityList(result.getSuggestCityList());
                            }

                        } else {

                            if (callback != null) {
                                callback.onNoData("city");
                            }

                        }
                    }

                    @Override
                    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

                    }


                    @Override
                    public void onGetPoiIndoorResult(PoiIndoorResult result) {

                    }

                    @Override
                    public void onGetPoiDetailResult(PoiDetailSearchResult result) {

                    }

                });

        // City, keyword and page overwrite the values left by the previous call each time.
        searchOption.city(cityName)
                .keyword(keyword)
                .pageNum(pageNum);

        // An empty tag leaves any tag from an earlier call in place, since the shared option
        // is never reset.
        if (!TextUtils.isEmpty(tag)){

            searchOption.tag(tag);
        }

        poiSearch.searchInCity(searchOption);
    }

    public void searchNearby(final PoiBean poiBean, final String keyword,
                             final int pageNum, final PoiSearchCallback callback) {

        // The two shorter overloads pass empty strings for key and tag, so results are reported
        // under "search" without the centre prepended.
        searchNearbyInRadius(poiBean, keyword, pageNum, callback, "");
    }

    public void searchNearbyInRadius(final PoiBean poiBean, final String keyword,
                                     final int pageNum, final PoiSearchCallback callback, final String key) {

        searchNearbyWithTag(poiBean, keyword, pageNum, callback, key, "");
    }

    public void searchNearbyWithTag(final PoiBean poiBean, final String keyword,
                                    final int pageNum, final PoiSearchCallback callback, final String key, final String tag) {


        // Same listener replacement as in searchPoiInCity, but suggested cities are not handled
        // here.
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult result) {

                if (result != null && result.getAllPoi() != null
                        && !result.getAllPoi().isEmpty()) {

                    List<PoiBean> list = new ArrayList<PoiBean>();
                    Iterator<PoiInfo> iterator = result.getAllPoi().iterator();

                    while (iterator.hasNext()) {
                        PoiInfo poi = iterator.next();
                        list.add(toPoiBean(poi));
                    }
                    if (callback != null) {
                        callback.setSearchResult(list);

                        // A non-empty key both prepends the centre and becomes the onShowData
                        // argument. For example, 5 hits with key k give a 6-item list that starts
                        // with the centre, reported as onShowData(k).
                        if (!TextUtils.isEmpty(key)) {

                            // poiBean here is the method parameter, the search centre. It is inserted into the same list
                            // already passed to setSearchResult, before onShowData runs.
                            list.add(0, poiBean);// 放置中心点到列表首位
                            callback.onShowData(key);
                        } else {

                            callback.onShowData("search");
                        }
                    }

                } else {

                    if (callback != null) {
                        callback.onNoData("search");
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {


            }


            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {

            }

        });

        // A fresh option is built per call, unlike the city search, so nothing carries over
        // between nearby searches.
        PoiNearbySearchOption option = new PoiNearbySearchOption();

        option.tag(tag);
        // poiBean must not be null because its coordinates are read here. The search covers 20000
        // m around it, nearest first, 20 per page.
        option.location(new LatLng(poiBean.getLatitude(),
                poiBean.getLongitude())).keyword(keyword).radius(20000)
                .sortType(PoiSortType.distance_from_near_to_far)
                .pageNum(pageNum).pageCapacity(20);

        poiSearch.searchNearby(option);
    }


    public void reverseGeocode(double latitude, double longitude,
                               final int pageNum, final PoiSearchCallback callback) {

        // Only this entry point checks the activity; calling reverseGeocodeWithFlag or
        // reverseGeocodeWithTag directly skips the check.
        if (activityRef.get() == null) {
            return;
        }

        reverseGeocodeWithFlag(latitude, longitude, pageNum, false, callback);
    }

    public void reverseGeocodeWithFlag(double latitude, double longitude,
                                       final int pageNum, final boolean flag,
                                       final PoiSearchCallback callback) {

        // Fixes the report tag as "search".
        reverseGeocodeWithTag(latitude, longitude, pageNum, flag, "search", callback);
    }

    public void reverseGeocodeWithTag(double latitude, double longitude,
                                      final int pageNum, final boolean flag, final String tag,
                                      final PoiSearchCallback callback) {

        LatLng latLng = new LatLng(latitude, longitude);

        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {


            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

                // Any failure reports onNoData under tag, or under "search" when tag is empty.
                // callback must not be null, since it is used without a check.
                if (result == null
                        || result.error != SearchResult.ERRORNO.NO_ERROR
                        || result.getAddress() == null
                        || result.getAddress().isEmpty()) {

                    if (TextUtils.isEmpty(tag)) {

                        callback.onNoData("search");
                    } else {

                        callback.onNoData(tag);
                    }
                    return;
                }
                // The reply becomes a single POINT bean built from the resolved address, named
                // with the semantic description, rather than a list of nearby places.
                List<PoiBean> list = new ArrayList<>();
                PoiBean poiBean = new PoiBean();
                poiBean.setLatitude(result.getLocation().latitude);
                poiBean.setLongitude(result.getLocation().longitude);
                poiBean.setCity(result.getAddressDetail().city);
                poiBean.setName(result.getSematicDescription());

                poiBean.setAddress(result.getAddress());
                poiBean.setTypePoi(TypePoi.POINT);
                list.add(poiBean);
                callback.setSearchResult(list);
                if (TextUtils.isEmpty(tag)) {

                    callback.onShowData("search");
                } else {

                    callback.onShowData(tag);
                }
            }

        });

        // Looks around the point within 200 m and asks for the first page of 20.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng)
                .pageNum(0).pageSize(20).radius(200));

    }

}
