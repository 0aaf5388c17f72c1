// Stand-in for the Baidu map SDK's BaiduMap: the model behind the placeholder MapView. It keeps
// the MapStatus, applies status updates at once (start, change and finish follow each other),
// and reports load, touch, tap and drag to the app's listeners. Screen and map are related by a
// plain degrees-per-pixel scale that halves with each zoom level.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private static final float MAX_ZOOM = 21;
    private static final float MIN_ZOOM = 4;
    /** Status change reasons passed to onMapStatusChangeStart(MapStatus, int). */
    private static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(39.915119, 116.403963), 12, 0);
    private boolean loaded;

    private OnMapLoadedCallback loadedCallback;
    private OnMapTouchListener touchListener;
    private OnMapClickListener clickListener;
    private OnMapStatusChangeListener statusListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** The placeholder draws one plain map whatever the type. */
    public void setMapType(int mapType) {
    }

    /** The placeholder has no indoor maps. */
    public void setIndoorEnable(boolean enable) {
    }

    /** The placeholder has no location layer. */
    public void setMyLocationEnabled(boolean enable) {
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Fires onMapLoaded at once if the map has already loaded. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) {
            view.post(callback::onMapLoaded);
        }
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus next = update.applyTo(status, MIN_ZOOM, MAX_ZOOM);
        changeStart(REASON_DEVELOPER_ANIMATION);
        setStatus(next);
        changeFinish();
    }

    // ---- called by MapView ----

    void onLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (loadedCallback != null) {
            loadedCallback.onMapLoaded();
        }
    }

    void onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    /** A tap at (dx, dy) pixels from the view's centre. */
    void onTap(float dx, float dy) {
        if (clickListener != null) {
            clickListener.onMapClick(fromScreen(dx, dy));
        }
    }

    void onDragStart() {
        changeStart(REASON_GESTURE);
    }

    /** The finger moved by (dx, dy) pixels: the map follows it, so the centre moves the other way. */
    void onDragBy(float dx, float dy) {
        LatLng t = status.target;
        LatLng moved = new LatLng(t.latitude + dy * latPerPixel(), t.longitude - dx * lngPerPixel());
        setStatus(new MapStatus(moved, status.zoom, status.overlook));
    }

    void onDragEnd() {
        changeFinish();
    }

    /** Drops the app's listeners once the view is destroyed. */
    void release() {
        loadedCallback = null;
        touchListener = null;
        clickListener = null;
        statusListener = null;
    }

    // ---- internals ----

    private void changeStart(int reason) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, reason);
        }
    }

    private void setStatus(MapStatus next) {
        status = next;
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
        }
    }

    private void changeFinish() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    private double lngPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, status.zoom));
    }

    private double latPerPixel() {
        return lngPerPixel() * Math.cos(Math.toRadians(status.target.latitude));
    }

    /** The LatLng at (dx, dy) pixels from the view's centre (y grows downwards). */
    LatLng fromScreen(float dx, float dy) {
        LatLng t = status.target;
        return new LatLng(t.latitude - dy * latPerPixel(), t.longitude + dx * lngPerPixel());
    }
}
