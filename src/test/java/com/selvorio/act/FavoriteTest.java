/*
 * Exercises the home, company and favorites screen: favorite rows seeded through
 * NavHistoryManager, the route preview they open, single and full deletion behind a confirm
 * dialog, and setting home and company in the point picker by zoom, drag and keyword search. open
 * launches, accepts consent, waits for MainActivity and taps the entry for this screen. The
 * helpers read views of the top activity and send raw touch events straight to a view. Stored
 * results are checked through NavHistoryManager and NavStore, not only on screen.
 */
package com.selvorio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.selvorio.AppDriver;
import com.selvorio.data.NavHistoryManager;
import com.selvorio.data.NavStore;
import com.selvorio.frag.MapRouteFragment;
import com.selvorio.model.PoiBean;
import com.xierbazi.daohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** UI4HomeCompanyFavoriteActivity: route favorites, home and company, and the point picker. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    /**
     * until is needed because MainActivity can come up only after network work settles; tapping
     * the entry earlier would find nothing on screen.
     */
    private static AppDriver open() {
        return new AppDriver().launch().tap("同意").until(MainActivity.class).tap("家和收藏");
    }

    private static <T extends View> T view(AppDriver app, int id) {
        return app.top().findViewById(id);
    }

    private static void shows(AppDriver app, String... texts) {
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(texts)));
    }

    /**
     * The address is derived from the name, e.g. 雍和宫 gives 雍和宫地址, which the favorites list test
     * expects to see as a row's second text.
     */
    static PoiBean poi(String name, double lat, double lng) {
        PoiBean bean = new PoiBean();
        bean.setName(name);
        bean.setAddress(name + "地址");
        bean.setLatitude(lat);
        bean.setLongitude(lng);
        return bean;
    }

    /**
     * Both times are the current uptime and meta state is 0; the event goes straight to the view
     * without settling, so callers settle afterwards.
     */
    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Sets the text without pressing search, unlike AppDriver.type, so only the live keyword
     * handling reacts; settle then lets the results arrive.
     */
    private static void typeKeyword(AppDriver app, String text) {
        ((EditText) view(app, R.id.editSearch)).setText(text);
        app.settle();
    }

    @Test
    public void favoritesListRouteFromMyLocationAndClearAfterAsking() {
        NavHistoryManager favorites = new NavHistoryManager(RuntimeEnvironment.getApplication());
        // Seeded before launch so the screen shows both rows on its first load.
        favorites.addRouteFavorite(poi("颐和园", 40.006245, 116.2819));
        favorites.addRouteFavorite(poi("雍和宫", 39.953616, 116.423413));
        AppDriver app = open();
        shows(app, "颐和园", "雍和宫", "雍和宫地址");

        app.tap("雍和宫");
        MapRouteFragment preview = (MapRouteFragment) app.top(RouteActivity.class).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // The preview fragment receives my location as start and the tapped favorite as end, read
        // here from its arguments.
        assertEquals("我的位置", ((PoiBean) preview.getArguments().getParcelable("start")).getName());
        assertEquals("雍和宫", ((PoiBean) preview.getArguments().getParcelable("end")).getName());
        app.back().back();

        app.tap("删除");
        shows(app, "是否确定删除该收藏选点？");
        app.tap("暂不");
        shows(app, "颐和园", "雍和宫");
        // the last row is tapped: its favorite alone goes
        app.tap("删除").tap("确定");
        shows(app, "雍和宫", "收藏已删除");
        assertFalse(app.texts().contains("颐和园"));
        // Only 雍和宫 remains in storage, proving the deletion reached the store and not just the
        // list.
        assertEquals(Collections.singletonList(poi("雍和宫", 39.953616, 116.423413)), favorites.getRouteFavorites());
        app.tap("清空收藏");
        shows(app, "是否确定删除所有收藏选点？");
        app.tap("确定");
        shows(app, "暂无收藏");
        assertTrue(favorites.getRouteFavorites().isEmpty());
    }

    @Test
    public void homeIsPickedByDraggingTheMapAndCompanyBySearchThenReset() {
        AppDriver app = open();
        shows(app, "暂无收藏");
        app.tap("常用地址");
        shows(app, "点击设置家里位置", "点击设置公司位置");
        assertFalse(app.texts().contains("暂无收藏"));

        app.tap("点击设置家里位置");
        shows(app, "天安门附近");
        BaiduMap picker = ((MapView) view(app, R.id.map)).getMap();
        float zoom = picker.getMapStatus().zoom;
        // Each zoom button changes the level by exactly one, checked with zero tolerance.
        app.tap("+");
        assertEquals(zoom + 1, picker.getMapStatus().zoom, 0);
        app.tap("−");
        assertEquals(zoom, picker.getMapStatus().zoom, 0);
        // Leaving the picker with 返回 stores nothing, so home stays null and its row keeps the
        // prompt text.
        app.tap("返回");
        assertNull(NavStore.getHomePoi());
        shows(app, "点击设置家里位置");

        app.tap("点击设置家里位置");
        // the finger moves up-left, so the centre moves to the south-east: to the national museum
        MapView map = view(app, R.id.map);
        // The finger goes from (300, 300) to (132, 71), 168 px left and 229 px up; lifting at the
        // same spot ends the drag with no further travel.
        touch(map, MotionEvent.ACTION_DOWN, 300, 300);
        touch(map, MotionEvent.ACTION_MOVE, 132, 71);
        touch(map, MotionEvent.ACTION_UP, 132, 71);
        app.settle();
        shows(app, "中国国家博物馆附近");
        app.tap("确定");
        shows(app, "中国国家博物馆附近", "点击设置公司位置");
        assertEquals("中国国家博物馆附近", NavStore.getHomePoi().getName());

        app.tap("点击设置公司位置");
        // A non-empty keyword shows the top search bar; clearing it hides the bar and brings back
        // the locate button.
        typeKeyword(app, "雍和");
        assertEquals(View.VISIBLE, view(app, R.id.searchTopContainer).getVisibility());
        typeKeyword(app, "");
        assertEquals(View.GONE, view(app, R.id.searchTopContainer).getVisibility());
        assertEquals(View.VISIBLE, view(app, R.id.btn_location).getVisibility());
        typeKeyword(app, "雍和");
        ListView list = view(app, R.id.list_result);
        TextView first = list.getChildAt(0).findViewById(R.id.text_name);
        assertEquals("雍和宫", first.getText().toString());
        // AppDriver.click climbs from the name text to the list row and performs an item click;
        // the map must then centre on that spot within 1e-6 degrees.
        app.click(first);
        LatLng centre = ((MapView) view(app, R.id.map)).getMap().getMapStatus().target;
        assertEquals(39.953616, centre.latitude, 1e-6);
        assertEquals(116.423413, centre.longitude, 1e-6);
        app.tap("确定");
        shows(app, "中国国家博物馆附近", "雍和宫附近");

        // 更多 opens a menu: 重置 clears the company point in NavStore and its row returns to the
        // prompt, while 修改 opens the picker activity again.
        app.tap("更多");
        app.tap("重置");
        assertNull(NavStore.getCompanyPoi());
        shows(app, "中国国家博物馆附近", "点击设置公司位置");
        app.tap("更多");
        app.tap("修改");
        assertTrue(app.top() instanceof UI4SelectPoiActivity);
    }
}
