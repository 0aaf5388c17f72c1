/*
 * Exercises the app's persistent settings and history stores and checks that each value reads back
 * as it was written. The stores are NavStore and MapSettings, reached through static calls, and
 * NavHistoryManager, built on the application. The poi and route helpers build the beans that the
 * history and favourite tests add and remove. Assertions on default values depend on each test
 * starting with empty storage, which Robolectric provides per test. The night-mode test also
 * re-runs application start, so the saved setting is applied when the process starts.
 */
package com.selvorio.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import com.selvorio.MyApplication;
import com.selvorio.model.PoiBean;
import com.selvorio.model.RouteHistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedList;

/** The process start and the settings store (NavStore, NavHistoryManager, MapSettings). */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    static PoiBean poi(String name, double lat, double lng) {
        PoiBean bean = new PoiBean();
        bean.setName(name);
        bean.setLatitude(lat);
        bean.setLongitude(lng);
        return bean;
    }

    /**
     * Leaves both longitudes at their default and stamps the current time, so two calls with the
     * same names give beans that differ in time.
     */
    private static RouteHistoryBean route(String from, String to) {
        RouteHistoryBean bean = new RouteHistoryBean();
        bean.setNameStart(from);
        bean.setLatStart(39.9);
        bean.setNameEnd(to);
        bean.setLatEnd(40.0);
        bean.setTime(System.currentTimeMillis());
        return bean;
    }

    @Test
    public void processStartAppliesNightModeFromSettings() {
        // Mode 2 is expected to map to MODE_NIGHT_YES and mode 0 to MODE_NIGHT_NO.
        MapSettings.setNightMode(2);
        // onCreate is called again on the existing instance so the new setting is read;
        // AppCompatDelegate's default night mode is process-wide, so it can be checked afterwards.
        MyApplication.getInstance().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        MapSettings.setNightMode(0);
        MyApplication.getInstance().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void cityAndCentreHaveDefaultsUntilSet() {
        // The secondary city has no value of its own yet and reports the same default as the city.
        assertEquals("北京", NavStore.getCity());
        assertEquals("北京", NavStore.getSecondaryCity());
        assertEquals("4403", NavStore.getCityCode());
        // A delta of 0 requires the stored double to come back exactly.
        assertEquals(39.915119, NavStore.getLatitude(), 0);
        NavStore.setCity("上海");
        // Setting only the city changes the secondary city too, so it follows the city until it is
        // set itself.
        assertEquals("上海", NavStore.getSecondaryCity());
        NavStore.setSecondaryCity("深圳");
        NavStore.setCityCode("3100");
        NavStore.setLatitude(31.2304);
        NavStore.setLongitude(121.4737);
        assertEquals("上海", NavStore.getCity());
        assertEquals("深圳", NavStore.getSecondaryCity());
        assertEquals("3100", NavStore.getCityCode());
        assertEquals(31.2304, NavStore.getLatitude(), 0);
        assertEquals(121.4737, NavStore.getLongitude(), 0);
    }

    @Test
    public void homeAndCompanyAreKeptAndClearedByNull() {
        assertNull(NavStore.getHomePoi());
        NavStore.setHomePoi(poi("家", 39.9, 116.4));
        NavStore.setCompanyPoi(poi("公司", 39.8, 116.3));
        assertEquals("家", NavStore.getHomePoi().getName());
        // A newly built bean must equal the stored one, so the store keeps every field that equals
        // compares.
        assertEquals(poi("公司", 39.8, 116.3), NavStore.getCompanyPoi());
        // Null clears only the home entry; the company entry must survive it.
        NavStore.setHomePoi(null);
        assertNull(NavStore.getHomePoi());
        assertEquals("公司", NavStore.getCompanyPoi().getName());
    }

    @Test
    public void historiesAreNewestFirstWithRepeatsMovedToFrontAndAtMostTwenty() throws Exception {
        NavStore.addRouteHistory(route("A", "B"));
        NavStore.addRouteHistory(route("C", "D"));
        // Re-adding A to B, with a newer time, gives 2 entries with B first, so the repeat
        // matching ignores the time and moves the old entry to the front.
        NavStore.addRouteHistory(route("A", "B"));
        LinkedList<RouteHistoryBean> routes = NavStore.getRouteHistory();
        assertEquals(2, routes.size());
        assertEquals("B", routes.getFirst().getNameEnd());
        // Removal with a freshly built bean still works, so it matches the same way as the repeat
        // check.
        NavStore.removeRouteHistory(route("A", "B"));
        assertEquals("D", NavStore.getRouteHistory().getFirst().getNameEnd());

        // Adds 25 distinct places at latitudes 39.00 to 39.24; only the 20 newest, 地点5 to 地点24,
        // should remain, with 地点24 first.
        for (int i = 0; i < 25; i++) {
            NavStore.addNavigationHistory(poi("地点" + i, 39 + i / 100.0, 116));
        }
        LinkedList<PoiBean> places = NavStore.getNavigationHistory();
        assertEquals(20, places.size());
        assertEquals("地点24", places.getFirst().getName());
        // An empty saved list reads back as null, not as an empty list.
        NavStore.saveNavigationHistory(new LinkedList<>());
        assertNull(NavStore.getNavigationHistory());
    }

    @Test
    public void searchHistoryMovesRepeatsAndDeletesOneByOne() {
        NavStore.addSearchHistory("天安门");
        NavStore.addSearchHistory("故宫");
        NavStore.addSearchHistory("天安门");
        // Three adds give two entries: the repeated term moves to the front instead of appearing
        // twice.
        assertEquals(Arrays.asList("天安门", "故宫"), NavStore.getSearchHistory());
        NavStore.removeSearchHistory("天安门");
        assertEquals(Arrays.asList("故宫"), NavStore.getSearchHistory());
        NavStore.removeSearchHistory("故宫");
        // Deleting the last term also leaves the getter returning null.
        assertNull(NavStore.getSearchHistory());
    }

    @Test
    public void routeFavoritesAreAddedListedAndCleared() {
        // Unlike the static stores, favourites are read through an instance built on the
        // application context.
        NavHistoryManager favorites = new NavHistoryManager(MyApplication.getInstance());
        assertTrue(favorites.getRouteFavorites().isEmpty());
        favorites.addRouteFavorite(poi("故宫博物院", 39.924, 116.403));
        favorites.addRouteFavorite(poi("天坛公园", 39.882, 116.406));
        // The favourite added last is at index 0, so the list is newest first.
        assertEquals("天坛公园", favorites.getRouteFavorites().get(0).getName());
        assertEquals(2, favorites.getRouteFavorites().size());
        assertTrue(favorites.clearRouteFavorites());
        assertTrue(favorites.getRouteFavorites().isEmpty());
    }

    @Test
    public void mapSettingsReadBackEachToggle() {
        // Traffic defaults to on and the always-on screen defaults to off, the opposite of the
        // values set below.
        assertTrue(MapSettings.isTrafficEnabled());
        assertFalse(MapSettings.isScreenLightAlways());
        MapSettings.setTrafficEnabled(false);
        MapSettings.setScreenLightAlways(true);
        MapSettings.setPoiEnabled(false);
        MapSettings.setOverlookEnabled(false);
        MapSettings.setRotateEnabled(false);
        MapSettings.setSatelliteEnabled(false);
        MapSettings.setScaleEnabled(false);
        MapSettings.setZoomEnabled(false);
        MapSettings.setControlEnabled(false);
        MapSettings.setRouteType(2);
        MapSettings.setDirectory("/sdcard/maps");
        // One assertFalse over the OR of all the toggles requires every one of them to read back
        // false.
        assertFalse(MapSettings.isTrafficEnabled() || MapSettings.isPoiEnabled() || MapSettings.isOverlookEnabled()
                || MapSettings.isRotateEnabled() || MapSettings.isSatelliteEnabled() || MapSettings.isScaleEnabled()
                || MapSettings.isZoomEnabled() || MapSettings.isControlEnabled());
        assertTrue(MapSettings.isScreenLightAlways());
        assertEquals(2, MapSettings.getRouteType());
        assertEquals("/sdcard/maps", MapSettings.getDirectory());
    }
}
