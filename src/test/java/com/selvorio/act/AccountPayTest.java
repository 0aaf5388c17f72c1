/*
 * Drives the app through its hub with AppDriver against StandInServer and checks the About screen,
 * the policy pages, the consent page and the VIP purchase and restore flows. Each test builds a
 * fresh AppDriver, which closes the previous test's screens. hub can register an account on the
 * server and store the same credentials in CacheUtils before launching, so the app starts with a
 * login the server accepts, then taps the consent button to reach the hub. Assertions read the
 * visible texts, the latest toast, order records held by StandInServer and CacheUtils state.
 */
package com.selvorio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.AppDriver;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.constants.FeatureEnum;
import com.selvorio.util.PrefsStore;
import com.xierbazi.daohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.server.StandInServer;

/** About, the policy pages and the VIP purchase. */
@RunWith(RobolectricTestRunner.class)
public class AccountPayTest {

    /** The hub; a user name makes it an account the server knows and the app logs in with. */
    private static AppDriver hub(String user) {
        AppDriver app = new AppDriver();
        // A null user skips both steps, so the hub opens without an account; the server and the
        // cache get the same password so the login matches.
        if (user != null) {
            StandInServer.USERS.put(user, "pw");
            CacheUtils.setUserNamePassword(user, "pw");
        }
        return app.launch().tap("同意");
    }

    /**
     * Returns only the newest toast, so a test checking the same text twice resets in between,
     * making the second check prove a new toast was shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent privacy(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
    }

    @Test
    public void aboutLoggedOutSaysSoAndOpensThePolicyPages() {
        AppDriver app = hub(null).tap("关于");
        assertTrue(app.texts().containsAll(Arrays.asList("导航", "v1.1.4")));
        app.tap("账户信息");
        assertEquals("还未登录", toast());
        ShadowToast.reset();
        app.tap("退出登录");
        assertEquals("还未登录", toast());
        assertNull(app.dialog());
        app.tap("用户协议");
        assertTrue(app.texts().contains("用户协议"));
        app.back().tap("隐私政策");
        assertTrue(app.texts().contains("隐私政策"));
    }

    @Test
    public void aboutLoggedInShowsTheAccountAndLogoutKeepsTheConfigs() {
        AppDriver app = hub("about1").tap("关于").tap("账户信息");
        assertTrue(app.texts().contains("账号：about1"));
        assertFalse(CacheUtils.getLoginData().getToken().isEmpty());
        // Logout must clear the stored user name and the token but keep the server configs in the
        // login data, as the vipDes value read afterwards shows.
        app.tap("确定").tap("退出登录").tap("确认");
        assertEquals("已退出当前登录", toast());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertEquals("", CacheUtils.getLoginData().getToken());
        assertEquals("开通会员，畅享导航与VIP全景", CacheUtils.getLoginData().getConfig("vipDes", ""));
        app.tap("账户信息");
        assertEquals("还未登录", toast());
    }

    @Test
    public void policyPageCarriesAppCompanyAndQqToPageAndScript() {
        AppDriver app = new AppDriver().start(privacy(PrivacyActivity.PROTOCOL));
        assertTrue(app.texts().contains("隐私政策"));
        assertFalse(app.texts().contains("同意"));
        WebView web = app.top().findViewById(R.id.webView);
        assertEquals("https://privacy.mapguide.example/navigation_ngd.html?n=导航&gs=导航工作室&qq=10000",
                shadowOf(web).getLastLoadedUrl());
        // The policy page exposes a bridge to its script under the name DuanZiObject; its getters
        // must return the same company and QQ values that the URL carries.
        PrivacyActivity.JsBridge bridge = (PrivacyActivity.JsBridge) shadowOf(web).getJavascriptInterface("DuanZiObject");
        assertEquals("导航工作室", bridge.getCompanyName());
        assertEquals("10000", bridge.getKefuQQ());
    }

    @Test
    public void consentPageAgreesOnlyWhileTicked() {
        AppDriver app = new AppDriver().start(privacy(PrivacyActivity.USER_AGREEMENT_AND_PROTOCOL));
        View agree = app.top().findViewById(R.id.btnSecond);
        assertTrue(app.texts().contains("拒绝"));
        assertFalse(agree.isEnabled());
        // Each tap on the agreement line toggles the tick, so three taps leave it ticked and the
        // agree button enabled before 同意 is tapped.
        app.tap("我已阅读并同意用户协议和隐私政策");
        assertTrue(agree.isEnabled());
        app.tap("我已阅读并同意用户协议和隐私政策");
        assertFalse(agree.isEnabled());
        app.tap("我已阅读并同意用户协议和隐私政策").tap("同意");
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals(true, PrefsStore.get("isReadPrivacy", false));
    }

    @Test
    public void vipIsGrantedOnlyOnceTheOrderIsPaid() {
        AppDriver app = hub("payer1").tap("会员");
        PayActivity pay = app.top(PayActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("月度会员", "季度会员")));
        RecyclerView products = pay.findViewById(R.id.rvProduct);
        // The first product starts selected, which is why the order created without choosing one
        // has product id 1.
        assertTrue(products.getChildAt(0).isSelected());
        assertFalse(products.getChildAt(1).isSelected());

        app.tap("支付宝支付").tap("同意并支付");
        assertTrue(((CheckBox) pay.findViewById(R.id.cbAgreement)).isChecked());
        // The order is picked by owner because ORDERS can hold orders from other tests; get()
        // throws if the purchase created none for payer1.
        StandInServer.Order order = StandInServer.ORDERS.values().stream()
                .filter(o -> "payer1".equals(o.owner)).findFirst().get();
        assertEquals(1, order.productId);
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));

        // Only the server-side status changes here; await runs the looper and background work
        // until the success text shows, at most 10 s, so VIP must come from the app checking the
        // order and not from the pay tap itself.
        order.status = "PAID";
        AppDriver.await(() -> app.texts().contains("支付成功"));
        app.tap("确定");
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(CacheUtils.canUse(FeatureEnum.BEIDOU));
        app.tap("会员");
        assertTrue(app.texts().contains("当前已是VIP，请谨慎购买。"));
    }

    /**
     * Depth-first search that tries children before the view itself and returns the first EditText
     * found, or null; it reaches the restore dialog's field directly rather than by its text.
     */
    private static EditText editText(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    @Test
    public void restoreNeedsAKnownOrderAndPayingNeedsNetwork() {
        // Tapping restore with an empty field is refused with a toast; the second attempt with 404
        // shows the server-side lookup fails for an unknown order.
        AppDriver app = hub(null).tap("会员").tap("恢复会员").tap("恢复");
        assertEquals("请输入订单号", toast());
        editText(app.dialog().getWindow().getDecorView()).setText("404");
        app.tap("恢复");
        assertEquals("订单不存在", toast());
        app.back();

        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network must stop the payment tap before any dialog or server order
        // appears; the unchanged ORDERS size proves no order was created.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int orders = StandInServer.ORDERS.size();
        app.tap("支付宝支付");
        assertEquals("请连接网络", toast());
        assertNull(app.dialog());
        assertEquals(orders, StandInServer.ORDERS.size());
    }
}
