/*
 * Robolectric tests that walk from the consent prompt to the hub and then into the place search,
 * RouteActivity and RouteActivity2. The helpers below act on whichever activity AppDriver reports
 * as top, so each step must run after the screen it targets is in front. Assertions read visible
 * texts, view hints, adapter rows, fragment arguments and the NavStore and PrefsStore values these
 * screens write. Some tests seed route history through NavStore before opening a screen, so later
 * steps depend on those entries.
 */
package com.selvorio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvorio.AppDriver;
import com.selvorio.adapter.BusRouteAdapter;
import com.selvorio.adapter.PoiHistoryAdapter;
import com.selvorio.data.NavStore;
import com.selvorio.frag.MapRouteFragment;
import com.selvorio.model.BusRouteModel;
import com.selvorio.model.BusType;
import com.selvorio.model.NavigationType;
import com.selvorio.model.PoiBean;
import com.selvorio.model.RouteHistoryBean;
import com.selvorio.model.StationName;
import com.selvorio.util.PrefsStore;
import com.xierbazi.daohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Place search (UI4SearchActivity), RouteActivity and RouteActivity2, reached from the hub. */
@RunWith(RobolectricTestRunner.class)
public class SearchRouteTest {

    /**
     * Accepts consent with 同意, waits for MainActivity, then taps the hub button labelled entry;
     * the returned driver is on whatever screen that button opens.
     */
    private static AppDriver open(String entry) {
        return new AppDriver().launch().tap("同意").until(MainActivity.class).tap(entry);
    }

    /**
     * The result type comes from the caller's assignment, so asking for the wrong view class fails
     * with a ClassCastException at the call site.
     */
    private static <T extends View> T view(AppDriver app, int id) {
        return app.top().findViewById(id);
    }

    /** Types into the field and presses the keyboard's search key. */
    private static void type(AppDriver app, int id, String text) {
        // The cast fails unless the id names an EditText on the top activity.
        app.type((EditText) view(app, id), text);
    }

    /** Taps the list row that shows the text. */
    private static void row(AppDriver app, int listId, String text) {
        // Only children that are laid out are scanned, not every adapter item, so a row scrolled
        // out of view is not found and the call ends in the AssertionError below.
        ListView list = view(app, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.text_name);
            // getText returns a CharSequence, hence contentEquals rather than equals; rows without
            // a text_name view are skipped.
            if (name != null && text.contentEquals(name.getText())) {
                app.click(name);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void shows(AppDriver app, String... texts) {
        // The message lists every text on screen, so a failure shows what was there; order does
        // not matter.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(texts)));
    }

    /**
     * Clicks by id for views matched by hint rather than text, then lets queued work finish before
     * the next assertion.
     */
    private static void click(AppDriver app, int id) {
        view(app, id).performClick();
        app.settle();
    }

    private static MapRouteFragment preview(AppDriver app) {
        // The preview lives at android.R.id.content of the top RouteActivity; the result is null
        // when no preview is attached, which the last check of the start-search test relies on.
        return (MapRouteFragment) app.top(RouteActivity.class).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    private static RouteHistoryBean route(String from, String to) {
        // Every seeded route shares these coordinates, so entries differ only by name and time.
        RouteHistoryBean bean = new RouteHistoryBean();
        bean.setNameStart(from);
        bean.setLatStart(39.9);
        bean.setLngStart(116.4);
        bean.setNameEnd(to);
        bean.setLatEnd(39.95);
        bean.setLngEnd(116.45);
        bean.setTime(System.currentTimeMillis());
        return bean;
    }

    @Test
    public void placeSearchFillsTheTappedEndAndKeepsKeywords() {
        AppDriver app = open("出行路线");
        click(app, R.id.text_end);
        type(app, R.id.etKeyword, "天安门");
        // 364米 is a distance shown in the result rows for this keyword.
        shows(app, "天安门广场", "天安门东(地铁站)", "364米");
        ListView results = view(app, R.id.lvResult);
        // Walks adapter items rather than laid-out children and builds the view for the
        // subway-line result to check that it hides its info text.
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            if ("地铁1号线".equals(((PoiBean) results.getAdapter().getItem(i)).getName())) {
                View line = results.getAdapter().getView(i, null, results);
                assertEquals(View.GONE, line.findViewById(R.id.text_info).getVisibility());
            }
        }
        row(app, R.id.lvResult, "天安门广场");
        // The chosen place shows up as the hint of text_end, not as its text.
        assertEquals("天安门广场", ((TextView) view(app, R.id.text_end)).getHint().toString());
        shows(app, "我的位置 → 天安门广场");

        // Puts routeType at 0 before the swap; the assertion after the swap expects 开始导航.
        PrefsStore.put("routeType", 0);
        app.tap("切换起终点");
        assertEquals("天安门广场", ((TextView) view(app, R.id.text_start)).getHint().toString());
        assertEquals("我的位置", ((TextView) view(app, R.id.text_end)).getHint().toString());
        shows(app, "开始导航");

        // Reopening the search shows the earlier keyword; deleting it leaves the stored history
        // null rather than an empty list.
        click(app, R.id.text_start);
        shows(app, "天安门");
        app.tap("删除");
        assertFalse(app.texts().contains("天安门"));
        assertEquals(null, NavStore.getSearchHistory());
    }

    @Test
    public void placeSearchPagesTwentyAtATimeAndIgnoresAnEmptyKeyword() {
        AppDriver app = open("出行路线");
        click(app, R.id.text_start);
        // Searching with an empty keyword stores no history and keeps the result list hidden.
        app.tap("搜索");
        assertEquals(null, NavStore.getSearchHistory());
        assertEquals(View.GONE, view(app, R.id.lvResult).getVisibility());

        type(app, R.id.etKeyword, "北京市");
        ListView list = view(app, R.id.lvResult);
        assertEquals(20, list.getAdapter().getCount());
        // Each scroll to the last row loads one more page: 20 becomes 40, then 50, and the third
        // scroll adds nothing, so this keyword yields 50 results in all.
        for (int expected : new int[]{40, 50, 50}) {
            list.setSelection(list.getAdapter().getCount() - 1);
            app.settle();
            assertEquals(expected, list.getAdapter().getCount());
        }

        type(app, R.id.etKeyword, "不存在的地方");
        shows(app, "没有找到相关地点");
    }

    @Test
    public void routeActivitySearchPicksAnEndPreviewsAndRecordsTheRoute() throws Exception {
        AppDriver app = open("路线规划");
        type(app, R.id.etEnd, "故宫");
        // Picking an end opens the preview straight away, with the start defaulting to 我的位置, and
        // records the route at the head of the history.
        row(app, R.id.lvSearchResult, "故宫博物院");
        MapRouteFragment preview = preview(app);
        assertEquals("我的位置", ((PoiBean) preview.getArguments().getParcelable("start")).getName());
        assertEquals("故宫博物院", NavStore.getRouteHistory().get(0).getNameEnd());

        // Saves the destination as a favourite from the preview, then two backs return to the
        // history panel.
        app.tap("收藏").back().back();
        assertEquals(View.VISIBLE, view(app, R.id.llHistoryPanel).getVisibility());
        // The 收藏 tab lists favourites; tapping one opens a preview whose end is that place.
        app.tap("收藏");
        row(app, R.id.lvHistory, "故宫博物院");
        assertEquals("故宫博物院", ((PoiBean) preview(app).getArguments().getParcelable("end")).getName());
        app.back();

        // After the swap the palace becomes the start of the new preview.
        app.tap("切换起终点");
        assertEquals("故宫博物院", ((PoiBean) preview(app).getArguments().getParcelable("start")).getName());
        // Choosing 公交 moves the indicator and passes NavigationType.BUS to the preview fragment.
        app.back().tap("公交");
        assertEquals(View.VISIBLE, view(app, R.id.busIndicator).getVisibility());
        assertEquals(View.GONE, view(app, R.id.driveIndicator).getVisibility());
        assertEquals(NavigationType.BUS, preview(app).getArguments().getSerializable("type"));
    }

    @Test
    public void routeActivityHistoryReplansDeletesAndClears() throws Exception {
        NavStore.addRouteHistory(route("西单", "国贸"));
        NavStore.addRouteHistory(route("北京站", "颐和园"));
        AppDriver app = open("路线规划");
        // Tapping a seeded entry replans to its end.
        app.tap("国贸");
        assertEquals("国贸", ((PoiBean) preview(app).getArguments().getParcelable("end")).getName());
        app.back();

        // Counted before the delete, so the check below holds however many routes earlier steps
        // recorded.
        int rows = NavStore.getRouteHistory().size();
        app.tap("删除");
        assertEquals(rows - 1, NavStore.getRouteHistory().size());

        // Clearing asks for confirmation first; once confirmed the history is null and the
        // empty-state text shows.
        app.tap("清空历史");
        assertTrue(app.dialog() != null);
        app.tap("确定");
        assertEquals(null, NavStore.getRouteHistory());
        shows(app, "暂无记录");
    }

    @Test
    public void routeActivityStartSearchEmptyResultsBackAndPickIntoStart() {
        AppDriver app = open("路线规划");
        type(app, R.id.etStart, "不存在的地方");
        shows(app, "没有找到相关地点");
        // A search with no match hides the history panel, and back restores it without leaving
        // RouteActivity.
        assertEquals(View.GONE, view(app, R.id.llHistoryPanel).getVisibility());
        app.back();
        assertEquals(View.VISIBLE, view(app, R.id.llHistoryPanel).getVisibility());
        assertTrue(app.top() instanceof RouteActivity);
        // a further page that comes back empty keeps the rows shown
        type(app, R.id.etStart, "北京市");
        for (int i = 0; i < 3; i++) {
            ((RouteActivity) app.top()).onLoadMore();
            app.settle();
        }
        assertEquals(50, ((ListView) view(app, R.id.lvSearchResult)).getAdapter().getCount());
        assertFalse(app.texts().contains("没有找到相关地点"));

        type(app, R.id.etStart, "天坛");
        row(app, R.id.lvSearchResult, "天坛公园");
        assertEquals("天坛公园", ((TextView) view(app, R.id.etStart)).getText().toString());
        // The cursor sits at the end of 天坛公园, which is four characters long.
        assertEquals(4, ((TextView) view(app, R.id.etStart)).getSelectionStart());
        // With only the start chosen, focus moves to the end field and no preview is opened.
        assertTrue(view(app, R.id.etEnd).hasFocus());
        assertEquals(null, preview(app));
    }

    @Test
    public void routeActivity2SwapNeedsBothEndsAndHistoryReplansAndDeletes() throws Exception {
        NavStore.addRouteHistory(route("西单", "国贸"));
        NavStore.addRouteHistory(route("北京站", "颐和园"));
        AppDriver app = open("出行路线");
        // A swap with no destination shows a prompt instead of swapping.
        app.tap("切换起终点");
        shows(app, "请选择目的地");
        app.tap("切换起终点");

        shows(app, "国贸", "颐和园");
        // This delete removes the 国贸 entry, leaving one route.
        app.tap("删除");
        assertEquals(1, NavStore.getRouteHistory().size());
        assertFalse(app.texts().contains("国贸"));
        // Replanning from history fills both hints and shows the route line.
        app.tap("颐和园");
        assertEquals("北京站", ((TextView) view(app, R.id.text_start)).getHint().toString());
        assertEquals("颐和园", ((TextView) view(app, R.id.text_end)).getHint().toString());
        shows(app, "北京站 → 颐和园");

        // Restarts the screen with no start and a walking end; the end name and 开始导航 are then
        // shown.
        RouteActivity2.startIntent(app.top(), null, FavoriteTest.poi("国贸", 39.91, 116.46), NavigationType.WALK);
        app.settle();
        shows(app, "国贸", "开始导航");
    }

    @Test
    public void poiHistoryAndBusRouteAdaptersRenderTheirRows() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        PoiBean poi = new PoiBean();
        poi.setName("雍和宫");
        // The adapter shows the POI name in text_start.
        View poiRow = new PoiHistoryAdapter(parent.getContext(), Collections.singletonList(poi)).getView(0, null, parent);
        assertEquals("雍和宫", ((TextView) poiRow.findViewById(R.id.text_start)).getText().toString());

        List<StationName> stops = Arrays.asList(new StationName("西单", BusType.subway),
                new StationName("王府井", BusType.subway), new StationName("国贸", BusType.bus));
        BusRouteAdapter adapter = new BusRouteAdapter(parent.getContext(), Arrays.asList(
                new BusRouteModel("1号线", "1号线", stops, 4500, 1530, false, "1200", 4),
                new BusRouteModel("", "", stops, 600, 800, true, "0", 0)));
        View busRow = adapter.getView(0, null, parent);
        ViewGroup chain = busRow.findViewById(R.id.llContainer);
        // Five views for three stops, with the second stop at child 2.
        assertEquals(5, chain.getChildCount());
        assertEquals("王府井", ((TextView) chain.getChildAt(2)).getText().toString());
        // From the expected text: 4500 seconds is 1小时15分钟, 1530 metres is 1.5公里, "1200" walking
        // metres is 步行1.2公里, and 4 becomes 4.00元.
        assertEquals("1小时15分钟 - 1.5公里 - 步行1.2公里 - 4.00元",
                ((TextView) busRow.findViewById(R.id.text_route)).getText().toString());
        View taxiRow = adapter.getView(1, null, parent);
        // The second model sets the taxi flag: 600 seconds reads 10分钟 and 800 stays in metres.
        assertEquals("10分钟 - 800米 - 出租车", ((TextView) taxiRow.findViewById(R.id.text_info)).getText().toString());
    }
}
