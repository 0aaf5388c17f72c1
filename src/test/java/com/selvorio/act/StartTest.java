/*
 * Robolectric tests of the startup path (consent, config fetch, saved-account login and its
 * failure), the hub's buttons, the route preview, the navigation gate that weighs free trials
 * against a purchase, the gray theme and re-login after an expired token. StandInServer's static
 * USERS, TOKENS and ORDERS maps act as the server side: tests register users and then inspect
 * tokens and order status. Tests that drive WelcomeActivity directly build it with an
 * ActivityController and destroy it at the end.
 */
package com.selvorio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.selvorio.AppDriver;
import com.selvorio.MyApplication;
import com.selvorio.WelcomeActivity;
import com.selvorio.base.GrayFrameLayout;
import com.selvorio.data.NavHistoryManager;
import com.selvorio.data.PayManager;
import com.selvorio.event.PayEvent;
import com.selvorio.event.TokenExpiredEvent;
import com.selvorio.model.PoiBean;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.common.vo.LoginVO;
import com.selvorio.net.api.common.vo.ProductVO;
import com.selvorio.net.api.constants.FeatureEnum;
import com.selvorio.net.api.constants.PayTypeEnum;
import com.selvorio.util.PrefsStore;
import com.selvorio.util.tts.TtsPlayer;
import com.yingyongduoduo.ad.config.AdConfigManager;
import com.xierbazi.daohang.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** The start, the hub, the route preview and navigation. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A destination about 990 metres from the default location, as the preview test shows.
     */
    private static PoiBean palace() {
        PoiBean end = new PoiBean();
        end.setName("故宫博物院");
        end.setLatitude(39.924);
        end.setLongitude(116.403);
        return end;
    }

    /** The hub, then the route preview from the current location to the palace. */
    private static AppDriver preview() {
        AppDriver app = new AppDriver().launch().tap("同意").until(MainActivity.class);
        // Opens the preview directly with the app's current location as start, skipping search.
        RouteActivity.startIntent(app.top(), MyApplication.myLocation, palace());
        return app.settle();
    }

    @Test
    public void firstStartAsksConsentAndDisagreeClosesTheApp() {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.texts().contains("用户协议和隐私政策"));
        // Refusing consent leaves no activity on top and keeps the consent flag false.
        app.tap("不同意");
        assertNull(app.top());
        assertFalse((boolean) PrefsStore.get("isReadPrivacy", false));
    }

    @Test
    public void agreeStoresConsentFetchesConfigsInitialisesAndLandsOnTheHub() {
        AppDriver app = new AppDriver().launch().tap("同意").until(MainActivity.class);
        assertTrue(app.top() instanceof MainActivity);
        assertTrue((boolean) PrefsStore.get("isReadPrivacy", false));
        // Agreeing triggers the config fetch, whose needPay value is checked here, and initialises
        // the Baidu navigation manager.
        assertEquals("true", CacheUtils.getLoginData().getConfig("needPay", ""));
        assertTrue(BaiduNaviManagerFactory.getBaiduNaviManager().isInited());
        assertEquals("我的位置", MyApplication.myLocation.getName());
    }

    @Test
    public void savedAccountLogsInInsteadOfAskingAgainAndSkipGoesToTheHub() {
        // The user must exist in USERS for the saved credentials to log in; with consent preset,
        // launch skips the prompt.
        StandInServer.USERS.put("start-user", "secret");
        PrefsStore.put("isReadPrivacy", true);
        CacheUtils.setUserNamePassword("start-user", "secret");
        AppDriver app = new AppDriver().launch().until(MainActivity.class);
        // TOKENS maps the issued token back to its user, proving the saved account logged in.
        assertEquals("start-user", StandInServer.TOKENS.get(CacheUtils.getLoginData().getToken()));

        // 跳过 goes to the hub at once, before the start's own wait ends
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The skip button starts MainActivity and finishes the welcome screen.
        welcome.get().findViewById(R.id.skip_view).performClick();
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());
        welcome.pause().stop().destroy();
    }

    @Test
    public void failedStartShowsTheSnackbarAndStillReachesTheHub() {
        new AppDriver();
        StandInServer.USERS.put("start-wrong", "secret");
        PrefsStore.put("isReadPrivacy", true);
        // A wrong password makes the startup login fail.
        CacheUtils.setUserNamePassword("start-wrong", "not-it");
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        View decor = welcome.get().getWindow().getDecorView();
        AppDriver.await(() -> AppDriver.texts(decor).contains("初始化失败，请退出应用重新进入！"));
        AppDriver.await(() -> {
            // peek rather than get leaves the started intent queued between polls.
            Intent next = shadowOf(welcome.get()).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The failed login clears the stored user name.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        welcome.pause().stop().destroy();
    }

    @Test
    public void hubOpensEachOfItsScreens() {
        AppDriver app = new AppDriver().launch().tap("同意").until(MainActivity.class);
        // Buttons and expected screens are paired by index.
        String[] buttons = {"路线规划", "出行路线", "家和收藏", "街景", "安全助手", "会员", "关于"};
        Class<?>[] screens = {RouteActivity.class, RouteActivity2.class, UI4HomeCompanyFavoriteActivity.class,
                UI4PanoramaActivity.class, UI4SafeHelpActivity.class, PayActivity.class, AboutActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            app.tap(buttons[i]);
            assertEquals(screens[i], app.top().getClass());
            // Some screens open a dialog; each is dismissed before the screen is finished.
            while (app.dialog() != null) {
                app.back();
            }
            app.top().finish();
            app.settle();
            assertTrue(app.top() instanceof MainActivity);
        }
    }

    @Test
    public void routePreviewShowsBothNamesAndTheirDistanceAndKeepsAFavorite() {
        AppDriver app = preview();
        List<String> texts = app.texts();
        assertTrue(texts.contains("我的位置"));
        assertTrue(texts.contains("故宫博物院"));
        // 990 metres is the straight distance from the default location to the palace.
        assertTrue(texts.contains("全程990米"));
        app.tap("收藏");
        assertEquals("故宫博物院", new NavHistoryManager(app.top()).getRouteFavorites().get(0).getName());
    }

    @Test
    public void navigationWithoutTrialOrPurchaseAsksToPayAndOpensPayActivity() {
        // With no free trials and no purchase, navigation shows the payment prompt.
        AppDriver app = preview().tap("开始导航");
        assertTrue(app.texts().contains("免费体验次数已用完，开通会员后即可使用该功能。"));
        app.tap("去开通");
        assertTrue(app.top() instanceof PayActivity);
    }

    @Test
    public void freeTrialsAreOfferedWhileUsesRemainAndCounted() {
        AppDriver app = preview();
        LoginVO login = CacheUtils.getLoginData();
        // The edited config must be written back through setLoginData to take effect.
        login.getConfigs().put("freeTrials", "2");
        CacheUtils.setLoginData(login);
        app.tap("开始导航");
        assertTrue(app.texts().contains("当前可免费体验2次"));
        app.tap("确定");
        // Confirming a trial counts one use, and the guide shows 990 metres rounded to 1.0 km.
        assertEquals(1, (int) PrefsStore.get("used_count", 0));
        assertTrue(app.texts().contains("全程约1.0公里"));
    }

    @Test
    public void paidUserIsGuidedWithSpeechAndBackEndsTheGuide() throws Exception {
        AppDriver app = preview();
        Orders subscriber = new Orders();
        List<PayEvent> orders = subscriber.events;
        // The subscriber collects the PayEvent so the order id can be found in ORDERS.
        EventBus.getDefault().register(subscriber);
        ProductVO product = new com.google.gson.Gson().fromJson("{\"id\":1}", ProductVO.class);
        PayManager.pay(app.top(), product, PayTypeEnum.ALIPAY_APP, "", "");
        AppDriver.await(() -> !orders.isEmpty());
        EventBus.getDefault().unregister(subscriber);
        // Marking the order paid and reloading features makes the BEIDOU feature usable, which
        // unlocks navigation without trials.
        StandInServer.ORDERS.get(orders.get(0).getOrderId()).status = "PAID";
        com.selvorio.data.AccountService.loadUserFeatures();
        AppDriver.await(() -> CacheUtils.canUse(FeatureEnum.BEIDOU));

        app.tap("开始导航");
        RouteActivity route = app.top(RouteActivity.class);
        assertTrue(route.isGuideFragment);
        assertTrue(app.texts().contains("全程约1.0公里"));
        // The TextToSpeech instance is read by reflection so Robolectric's shadow can report the
        // last spoken text.
        Field tts = TtsPlayer.class.getDeclaredField("textToSpeech");
        tts.setAccessible(true);
        assertEquals("开始导航，全程约1.0公里",
                shadowOf((TextToSpeech) tts.get(TtsPlayer.getInstance(route))).getLastSpokenText());
        // Back ends the guide but stays on RouteActivity.
        app.back();
        assertFalse(route.isGuideFragment);
        assertFalse(app.texts().contains("全程约1.0公里"));
        assertTrue(app.top() instanceof RouteActivity);
    }

    /**
     * EventBus subscriber that only collects PayEvents; the handler is public so EventBus can call
     * it.
     */
    public static class Orders {
        final List<PayEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(PayEvent event) {
            events.add(event);
        }
    }

    @Test
    public void grayThemeWrapsTheContentWhenTheAdConfigSaysSo() throws Exception {
        AppDriver app = new AppDriver().launch().tap("同意").until(MainActivity.class);
        assertFalse(wrappedInGray(app.top()));
        Field gray = AdConfigManager.class.getDeclaredField("grayTheme");
        gray.setAccessible(true);
        // grayTheme is static and is reset in finally so later tests start without the gray theme.
        gray.set(null, true);
        try {
            app.tap("关于");
            assertTrue(wrappedInGray(app.top()));
        } finally {
            gray.set(null, false);
        }
    }

    private static boolean wrappedInGray(Activity activity) {
        // Walks from the content view up through each parent until the chain leaves the view tree.
        for (View v = activity.findViewById(android.R.id.content); v != null;
             v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof GrayFrameLayout) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void expiredTokenLogsInAgainAtMostTwiceAndTellsTheUser() {
        StandInServer.USERS.put("start-token", "secret");
        AppDriver app = new AppDriver().launch().tap("同意").until(MainActivity.class).tap("会员");
        CacheUtils.setUserNamePassword("start-token", "secret");
        // Three expiry events each show the toast, but TOKENS gains only two tokens for this user,
        // so re-login stops after the second.
        for (int i = 0; i < 3; i++) {
            EventBus.getDefault().post(new TokenExpiredEvent());
            app.settle();
            assertEquals("登录失效，请返回重新操作！", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(2, StandInServer.TOKENS.values().stream().filter("start-token"::equals).count());
    }
}
