// Stand-in for the Baidu map SDK's MapStatusUpdateFactory: the status changes the app asks for.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {

    private static final MapStatus KEEP = new MapStatus.Builder().build();

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(KEEP, 1);
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(KEEP, -1);
    }

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus, 0);
    }

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(new MapStatus.Builder().target(latLng).build(), 0);
    }
}
