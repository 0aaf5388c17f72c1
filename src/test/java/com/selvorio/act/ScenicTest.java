/*
 * Drives the hub's scenic, street view and safety helper features. The scenic tests reach each
 * tab's ScenicListFragment through the view pager's child fragment tag, check its first row, row
 * count and grid span, then load more with a synthetic finger drag and reload with a refresh. The
 * street view tests take the WebView that the activity adds to its layout, check that the panorama
 * id encodes the map centre, and call its WebViewClient directly with built requests to see which
 * URLs it handles itself. The safety test checks that dialling waits on the CALL_PHONE permission
 * by reading the ACTION_CALL intents AppDriver records for other apps.
 */
package com.selvorio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selvorio.AppDriver;
import com.selvorio.frag.ScenicListFragment;
import com.selvorio.model.PoiBean;
import com.xierbazi.daohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Map;

/** Scenic spots, street view and the safety helper, reached from the hub. */
@RunWith(RobolectricTestRunner.class)
public class ScenicTest {

    private static AppDriver hub() {
        return new AppDriver().launch().tap("同意");
    }

    /** The list of one scenic tab: 0 hometown, 1 domestic, 2 world, 3 VR. */
    private static ScenicListFragment tab(AppDriver app, int position) {
        // The tabs live in the activity's first fragment; the tag follows the FragmentPagerAdapter
        // form android:switcher:<pager id>:<position>, and findFragmentByTag gives null for a page
        // the pager has not created.
        Fragment tabs = ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0);
        return (ScenicListFragment) tabs.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    private static RecyclerView rows(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads the name from the first laid-out child, which is the first row only while the list is
     * at its top.
     */
    private static String first(Fragment f) {
        return ((TextView) rows(f).getChildAt(0).findViewById(R.id.tvName)).getText().toString();
    }

    /** Drags the list upwards by its height, as a finger would. */
    private static void drag(View view) {
        // Starts 5 px above the bottom edge at mid-width and moves up 40 px every 16 ms over 20
        // steps, so the finger travels 800 px in 320 ms and lifts at the same point at 340 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 5;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 340, MotionEvent.ACTION_UP, x, y - 800, 0));
    }

    @Test
    public void tabsListTheirOwnSpotsPageByPage() {
        AppDriver app = hub();
        String[] firsts = {"鼓浪屿", "故宫博物院", "埃菲尔铁塔", "桂林漓江"};
        // Expected first pages per tab: hometown has 4 spots in one column, the others two
        // columns; domestic and world fill a 10-row page and VR has 7.
        int[] counts = {4, 10, 10, 7};
        for (int i = 0; i < 4; i++) {
            ScenicListFragment f = tab(app, i);
            assertEquals(firsts[i], first(f));
            assertEquals(counts[i], rows(f).getAdapter().getItemCount());
            assertEquals(i == 0 ? 1 : 2, ((GridLayoutManager) rows(f).getLayoutManager()).getSpanCount());
        }
        app.tap("世界");
        assertTrue(app.texts().contains("世界景点选登展示"));

        ScenicListFragment domestic = tab(app, 1);
        SmartRefreshLayout refresh = domestic.getView().findViewById(R.id.refreshLayout);
        // The domestic tab is selected first so the drag goes to its refresh layout while it is on
        // screen.
        app.tap("国内");
        drag(refresh);
        app.settle();
        // Loading more appends the remaining 2 domestic spots to the first 10, giving 12.
        assertEquals(12, rows(domestic).getAdapter().getItemCount());
        // all 12 are shown: a further drag loads nothing
        drag(refresh);
        assertEquals(RefreshState.None, refresh.getState());
        // Calling onRefresh directly reloads from the first page, so the list drops back from 12
        // to 10 rows.
        domestic.onRefresh(refresh);
        app.settle();
        assertEquals(10, rows(domestic).getAdapter().getItemCount());
    }

    @Test
    public void vipSpotAsksToPayOtherSpotsOpenTheirPage() {
        // Tapping this spot keeps MainActivity on top and offers 去开通, which opens PayActivity;
        // back returns to the hub, where another spot opens its own web page.
        AppDriver app = hub().tap("八达岭长城");
        assertEquals(MainActivity.class, app.top().getClass());
        app.tap("去开通");
        assertEquals(PayActivity.class, app.top().getClass());
        app.back().tap("故宫博物院");
        ScenicWebViewActivity page = app.top(ScenicWebViewActivity.class);
        assertTrue(app.texts().contains("故宫博物院"));
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://pano.daohang.invalid/baidu/1.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Builds a main-frame GET request with a user gesture and no redirect flag, so the client's
     * decision rests on the URL alone.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }

    @Test
    public void streetViewLoadsThePanoramaOfMyLocationAndRefusesBlockedLinks() {
        AppDriver app = hub().tap("街景");
        ViewGroup parent = app.top().findViewById(R.id.web_layout);
        // The WebView is added to web_layout after setup rather than during it, so the test waits
        // up to 10 s for a child before taking it.
        AppDriver.await(() -> parent.getChildCount() > 0);
        WebView web = (WebView) parent.getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // the stand-in's id is the 10 m cell of the point in Baidu Mercator; the default centre
        // (116.403963, 39.915119) lies at about (12958175, 4825923)
        String pid = url.substring(url.indexOf("pid=") + 4);
        // The first 8 hex digits are the x cell and the rest the y cell; e.g. 12958175 m is cell
        // 1295817, written 0013c5c9, and times 10 gives metres, checked within 500.
        assertEquals(12958175, Long.parseLong(pid.substring(0, 8), 16) * 10, 500);
        assertEquals(4825923, Long.parseLong(pid.substring(8), 16) * 10, 500);

        WebViewClient client = shadowOf(web).getWebViewClient();
        // true means the client takes the URL and the WebView does not load it: app store and map
        // client download links are refused, while the mobile map page loads normally.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://itunes.apple.com/cn/app/id1")));
        assertTrue(client.shouldOverrideUrlLoading(web, request("http://clientmap.baidu.com/map/maplink.php?a=1")));
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://map.baidu.com/mobile/webapp/x")));
        // the first app-scheme redirect reloads the page, later ones are swallowed
        web.loadUrl("about:blank");
        assertTrue(client.shouldOverrideUrlLoading(web, request("baidumap://map/streetview")));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        web.loadUrl("about:blank");
        assertTrue(client.shouldOverrideUrlLoading(web, request("baidumap://map/streetview")));
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        // a street view opened again reloads on its own first redirect
        ViewGroup again = app.back().tap("街景").top().findViewById(R.id.web_layout);
        AppDriver.await(() -> again.getChildCount() > 0);
        WebView web2 = (WebView) again.getChildAt(0);
        web2.loadUrl("about:blank");
        assertTrue(shadowOf(web2).getWebViewClient().shouldOverrideUrlLoading(web2, request("baidumap://map/streetview")));
        assertEquals(url, shadowOf(web2).getLastLoadedUrl());
    }

    @Test
    public void streetViewWithoutNetworkSaysSoAndWithoutPointCloses() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are cleared so no connection is reported; the activity must then show
        // its offline text and add no WebView.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        PoiBean poi = new PoiBean();
        poi.setLatitude(39.9);
        poi.setLongitude(116.4);
        Intent intent = new Intent(context, UI4PanoramaActivity.class);
        AppDriver app = new AppDriver().start(new Intent(intent).putExtra("poi", poi));
        assertTrue(app.texts().contains("网络未连接"));
        assertEquals(0, ((ViewGroup) app.top().findViewById(R.id.web_layout)).getChildCount());

        // Without the poi extra the activity finishes during settle, so AppDriver pops it and the
        // stack is left empty; the new driver also closes the previous driver's screen.
        assertNull(new AppDriver().start(intent).top());
    }

    /** Taps the view with the given id in the row that shows the text. */
    private static void tapInRow(AppDriver app, String text, int id) {
        // Starts from the text view found by text and climbs parents until one contains the id,
        // i.e. the row holding both, then clicks that view.
        View view = find(app.top().getWindow().getDecorView(), text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        app.settle();
    }

    /**
     * Unlike AppDriver's finder, this one ignores visibility, hints and content descriptions and
     * searches children front to back, returning the first match in layout order.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The numbers dialled (ACTION_CALL intents for another app). */
    private static String calls(AppDriver app) {
        // Each dialled number is appended with a leading space, so two calls read " tel:110
        // tel:12110" and none gives the empty string.
        StringBuilder calls = new StringBuilder();
        for (Intent intent : app.external) {
            if (Intent.ACTION_CALL.equals(intent.getAction())) {
                calls.append(' ').append(intent.getDataString());
            }
        }
        return calls.toString();
    }

    @Test
    public void safetyHelperDialsOnlyWithCallPermission() {
        AppDriver app = hub().tap("安全助手");
        assertTrue(app.texts().containsAll(Arrays.asList("紧急求助", "出行服务", "120")));
        assertFalse(app.texts().contains("122"));

        tapInRow(app, "110", R.id.btnCall);
        // Without the permission the tap requests CALL_PHONE instead of dialling; answering DENIED
        // must leave no call intent recorded.
        ShadowActivity.PermissionsRequest asked = shadowOf(app.top()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        app.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        app.settle();
        assertEquals("", calls(app));

        // Once the permission is granted the same tap dials at once, recording tel:110.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapInRow(app, "110", R.id.btnCall);
        assertEquals(" tel:110", calls(app));

        tapInRow(app, "紧急求助", R.id.tvMore);
        assertEquals(UI4SafeHelpMoreActivity.class, app.top().getClass());
        assertTrue(app.texts().contains("紧急求助"));
        // The more screen's rows dial too, adding 12110 after the earlier 110.
        tapInRow(app, "12110", R.id.btnCall);
        assertEquals(" tel:110 tel:12110", calls(app));
    }
}
