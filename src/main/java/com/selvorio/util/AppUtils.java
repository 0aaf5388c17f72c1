/*
 * Static helpers over the application context and the Baidu map: manifest meta-data lookup, the
 * app label, a phone-call intent, asset reading and the first map placement. The meta-data and
 * label helpers take MyApplication's instance instead of a passed context, so the application
 * object must exist before they run.
 */
package com.selvorio.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.selvorio.MyApplication;
import com.selvorio.data.MapSettings;
import com.selvorio.data.NavStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppUtils {

    /**
     * A value of the application's manifest meta-data, or "" when it has none.
     */
    public static String getMetaValue(String key) {
        Context context = MyApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest declares no meta-data at all, so it is checked
            // before the lookup; non-string values such as integers come back through toString.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Gives the same result as getMetaValue.
     */
    public static String getMetaData(String key) {
        return getMetaValue(key);
    }

    public static String getAppName() {
        Context context = MyApplication.getInstance();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_CALL dials at once instead of opening the dialer, and without the CALL_PHONE
        // permission startActivity throws a SecurityException; NEW_TASK lets a non-activity
        // context start it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4 KB chunks until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decodes the bytes as UTF-8; a missing asset or a read error gives "" instead.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Shows the map at the saved centre, with zoom controls as the settings say.
     */
    public static void initMapView(BaiduMap baiduMap, MapView mapView) {
        mapView.showZoomControls(MapSettings.isZoomEnabled());
        // The zoom is always 16, whatever was saved; the centre comes from NavStore's latitude and
        // longitude.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(NavStore.getLatitude(), NavStore.getLongitude())).zoom(16).build()));
    }

    public static void enableLocation(BaiduMap baiduMap) {
        baiduMap.setMyLocationEnabled(true);
    }
}
