// Stand-in for the Baidu map SDK's MapPoi (a POI label tapped on the map). The placeholder map
// draws no POI labels, so it never reports one; the type is here for OnMapClickListener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {

    private final String name;
    private final String uid;
    private final LatLng position;

    MapPoi(String name, String uid, LatLng position) {
        this.name = name;
        this.uid = uid;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public LatLng getPosition() {
        return position;
    }
}
