// Stand-in for the Baidu map SDK's MapStatusUpdate: a change to the placeholder map's status,
// made by MapStatusUpdateFactory and applied by BaiduMap.animateMapStatus.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    /** Fields to set; unset ones (null / NaN) keep the current value. */
    private final MapStatus set;
    /** Zoom steps added when the update sets no zoom. */
    private final float zoomBy;

    MapStatusUpdate(MapStatus set, float zoomBy) {
        this.set = set;
        this.zoomBy = zoomBy;
    }

    MapStatus applyTo(MapStatus current, float minZoom, float maxZoom) {
        float zoom = Float.isNaN(set.zoom) ? current.zoom + zoomBy : set.zoom;
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        return new MapStatus(set.target != null ? set.target : current.target, zoom,
                Float.isNaN(set.overlook) ? current.overlook : set.overlook);
    }
}
