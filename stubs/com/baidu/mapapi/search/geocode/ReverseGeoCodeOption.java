// Stand-in for the Baidu search SDK's reverse geocode option: the point and the radius (metres)
// to look for a named place in.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    LatLng location;
    int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    /** Accepted; the stand-in answers with the nearest place only. */
    public ReverseGeoCodeOption pageNum(int pageNum) {
        return this;
    }

    /** Accepted; the stand-in answers with the nearest place only. */
    public ReverseGeoCodeOption pageSize(int pageSize) {
        return this;
    }
}
