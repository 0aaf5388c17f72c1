// Stand-in for the Baidu search SDK's PoiInfo: one place from the stand-in POI data
// (stubs/com/baidu/mapapi/search/pois.json). Bus and subway lines have no location.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public enum POITYPE {
        POINT,
        BUS_STATION,
        BUS_LINE,
        SUBWAY_STATION,
        SUBWAY_LINE
    }

    public String name;
    public String uid;
    public String address;
    public String city;
    public String phoneNum;
    public LatLng location;
    public POITYPE type;

    public LatLng getLocation() {
        return location;
    }
}
