/*
 * Reads and writes map display options, a route type, a night-mode value and a storage directory
 * as key/value entries in PrefsStore, with one static getter and setter per key. Each getter
 * passes a default that is returned when nothing is stored. Most toggles therefore read as on
 * until they are first set, the screen-light toggle reads as off, and the two int values read as
 * 0. The directory default is worked out from the first app storage folder that is available.
 */
package com.selvorio.data;

import com.selvorio.MyApplication;
import com.selvorio.util.PrefsStore;

import java.io.File;

public class MapSettings {

    private static final String TAG_DIRECTORY = "directory";

    public static String getDirectory() {


        // The fallback folder is resolved on every call, even when a directory is already stored,
        // because it must be ready as the default argument. If every folder lookup returns null,
        // the default becomes an empty string.
        final File storageDir = getStorageDir();

        // The cast requires whatever is stored under this key to be a String, which setDirectory
        // writes.
        return (String) PrefsStore.get(TAG_DIRECTORY,
                storageDir == null ? "" : storageDir.getPath());

    }

    // 依次回退到可用的存储目录
    private static File getStorageDir() {
        // Tries the external app files folder, the external cache, the internal files folder and
        // then the internal cache, returning the first that is non-null. The external ones can be
        // null when shared storage is unavailable, and the last lookup is returned as is.
        File dir = null;

        dir = MyApplication.getInstance().getExternalFilesDir("");
        if (dir != null) {
            return dir;
        }

        dir = MyApplication.getInstance().getExternalCacheDir();
        if (dir != null) {
            return dir;
        }

        dir = MyApplication.getInstance().getFilesDir();
        if (dir != null) {
            return dir;
        }

        return MyApplication.getInstance().getCacheDir();

    }

    private static final String TAG_NIGHT_MODE = "nightMode";

    public static int getNightMode() {


        // The cast requires the value under this key to be an Integer, which setNightMode writes.
        return (Integer) PrefsStore.get(TAG_NIGHT_MODE, 0);
    }

    private static final String TAG_POI_MARK = "poi";

    public static boolean isPoiEnabled() {


        return (Boolean) PrefsStore.get(TAG_POI_MARK, true);
    }

    private static final String TAG_ROUTE_TYPE = "type_route";

    public static int getRouteType() {


        return (Integer) PrefsStore.get(TAG_ROUTE_TYPE, 0);
    }

    private static final String TAG_OVERLOOK = "overlook";

    public static boolean isOverlookEnabled() {


        return (Boolean) PrefsStore.get(TAG_OVERLOOK, true);
    }

    private static final String TAG_ROTATE = "rotate";

    public static boolean isRotateEnabled() {


        return (Boolean) PrefsStore.get(TAG_ROTATE, true);
    }

    private static final String TAG_SATELLITE = "satellite";

    public static boolean isSatelliteEnabled() {


        return (Boolean) PrefsStore.get(TAG_SATELLITE, true);
    }

    private static final String TAG_SCREEN_LIGHT_ALWAYS = "screenLightAlways";

    public static boolean isScreenLightAlways() {


        // Unlike the other toggles this one defaults to false, so keeping the screen lit is off
        // until it is set.
        return (Boolean) PrefsStore.get(TAG_SCREEN_LIGHT_ALWAYS, false);
    }

    private static final String TAG_SCALE = "scale";

    public static boolean isScaleEnabled() {


        return (Boolean) PrefsStore.get(TAG_SCALE, true);
    }

    private static final String TAG_TRAFFIC = "traffic";

    public static boolean isTrafficEnabled() {


        return (Boolean) PrefsStore.get(TAG_TRAFFIC, true);
    }

    private static final String TAG_ZOOM = "zoom";

    public static boolean isZoomEnabled() {


        return (Boolean) PrefsStore.get(TAG_ZOOM, true);
    }

    public static void setDirectory(String value) {
        PrefsStore.put(TAG_DIRECTORY, value);
    }

    public static void setPoiEnabled(boolean value) {
        PrefsStore.put(TAG_POI_MARK, value);
    }

    public static void setNightMode(int value) {
        PrefsStore.put(TAG_NIGHT_MODE, value);
    }

    public static void setOverlookEnabled(boolean value) {
        PrefsStore.put(TAG_OVERLOOK, value);
    }

    public static void setRotateEnabled(boolean value) {
        PrefsStore.put(TAG_ROTATE, value);
    }

    public static void setSatelliteEnabled(boolean value) {
        PrefsStore.put(TAG_SATELLITE, value);
    }

    public static void setScreenLightAlways(boolean value) {
        PrefsStore.put(TAG_SCREEN_LIGHT_ALWAYS, value);
    }

    public static void setSearchNearby(boolean value) {
        PrefsStore.put(TAG_SEARCH_NEARBY, value);
    }


    public static void setScaleEnabled(boolean value) {
        PrefsStore.put(TAG_SCALE, value);
    }

    public static void setTrafficEnabled(boolean value) {
        PrefsStore.put(TAG_TRAFFIC, value);
    }

    public static void setRouteType(int value) {
        PrefsStore.put(TAG_ROUTE_TYPE, value);

    }

    /**
     * It is declared after setSearchNearby uses it, which Java allows for a static final constant
     * referenced from a method body.
     */
    private static final String TAG_SEARCH_NEARBY = "search_nearby";

    private static final String TAG_CONTROL = "control";

    public static boolean isControlEnabled() {

        return (Boolean) PrefsStore.get(TAG_CONTROL, true);
    }

    public static void setControlEnabled(boolean value) {

        PrefsStore.put(TAG_CONTROL, value);
    }

    public static void setZoomEnabled(boolean value) {
        PrefsStore.put(TAG_ZOOM, value);
    }


}
