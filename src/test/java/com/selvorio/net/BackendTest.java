/*
 * Drives the account, payment, scenic-spot and city-list calls against StandInServer, which setUp
 * starts before each test. Each call runs asynchronously and reports its result as an EventBus
 * event. Bus records every posted event, and next waits for the first event of a given type and
 * consumes it, so repeated calls are checked in the order their events arrived. Results are read
 * from the events' fields through Gson and from what CacheUtils has cached.
 */
package com.selvorio.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvorio.AppDriver;
import com.selvorio.callback.BaiduSceneCallback;
import com.selvorio.callback.GoogleSceneCallback;
import com.selvorio.data.AccountService;
import com.selvorio.data.CityListLoader;
import com.selvorio.data.PayManager;
import com.selvorio.data.ScenicSpotSearch;
import com.selvorio.event.*;
import com.selvorio.model.CityBean;
import com.selvorio.model.CityCodeBean;
import com.selvorio.net.api.AppExecutors;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.HttpUtils;
import com.selvorio.net.api.PagedList;
import com.selvorio.net.api.common.CommonApiService;
import com.selvorio.net.api.common.dto.OrderStatusDto;
import com.selvorio.net.api.common.dto.SearchScenicSpotDto;
import com.selvorio.net.api.common.vo.LoginVO;
import com.selvorio.net.api.common.vo.ProductVO;
import com.selvorio.net.api.common.vo.ScenicSpotVO;
import com.selvorio.net.api.constants.FeatureEnum;
import com.selvorio.net.api.constants.PayStatusEnum;
import com.selvorio.net.api.constants.PayTypeEnum;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandInServer;

/** AccountService, PayManager, ScenicSpotSearch and CityListLoader against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * Subscribing to Object receives every posted event; the list allows events to be added from
     * worker threads while the test thread reads and removes them.
     */
    public static class Bus {
        final List<Object> events = new CopyOnWriteArrayList<>();

        @Subscribe(threadMode = ThreadMode.PostThread)
        public void on(Object event) {
            events.add(event);
        }
    }

    private final Bus bus = new Bus();

    @Before
    public void setUp() {
        StandInServer.start();
        // Registered after the server starts and unregistered in tearDown, so each test's Bus gets
        // events only while that test runs.
        EventBus.getDefault().register(bus);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(bus);
    }

    /** Waits for the next posted event of the type and takes it. */
    private <T> T next(Class<T> type) {
        // Blocks through AppDriver.await until an event of the type is present.
        AppDriver.await(() -> bus.events.stream().anyMatch(type::isInstance));
        Object event = bus.events.stream().filter(type::isInstance).findFirst().get();
        // Removing the matched event lets the next call for the same type, e.g. the second
        // LoginEvent, return the following event.
        bus.events.remove(event);
        return type.cast(event);
    }

    /** An event's fields (the events have no getters the app needs). */
    private static JsonObject json(Object event) {
        // Gson serialises the event's fields, so success and message can be read without getters.
        return new Gson().toJsonTree(event).getAsJsonObject();
    }

    private static void assertEvent(boolean success, String message, Object event) {
        assertEquals(success, json(event).get("success").getAsBoolean());
        assertEquals(message, json(event).get("message").getAsString());
    }

    private String newUser() {
        // nanoTime makes the name unique per call, so registration never meets a name that is
        // already taken.
        String name = "u" + System.nanoTime();
        AccountService.registerAndLogin(name, "pw");
        assertTrue(next(LoginEvent.class).isSuccess());
        return name;
    }

    @Test
    public void fetchConfigsStoresTheServerConfigs() {
        AccountService.fetchConfigs();
        // fetchConfigs reports through a LoginEvent with success and message 成功.
        assertEvent(true, "成功", next(LoginEvent.class));
        assertEquals("standin-baidu-key", CacheUtils.getLoginData().getConfig("baiduKey", null));
        // The server configs are expected to make payment required.
        assertTrue(CacheUtils.isNeedPay());
    }

    @Test
    public void registerAndLoginCachesTheAccountAndToken() {
        String name = newUser();
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        assertEquals(name, CacheUtils.getLoginData().getUserName());
        assertFalse(CacheUtils.getLoginData().getToken().isEmpty());
    }

    @Test
    public void registerFailsOnATakenNameWithTheServersMessage() {
        String name = "r" + System.nanoTime();
        AccountService.register(name, "pw");
        assertEvent(true, "注册成功", next(RegisterEvent.class));
        AccountService.register(name, "other");
        // Registering the same name again must fail with the server's message passed through.
        assertEvent(false, "用户名已存在", next(RegisterEvent.class));
    }

    @Test
    public void login2CachesTheAccountAndAWrongPasswordClearsIt() {
        String name = newUser();
        AccountService.login2(name, "pw");
        assertEvent(true, "登录成功", next(LoginEvent.class));
        // login2 caches the password as well as the user name.
        assertEquals("pw", CacheUtils.getUserPassword().getPassword());
        assertEquals(name, CacheUtils.getLoginData().getUserName());

        AccountService.login2(name, "wrong");
        assertEvent(false, "密码错误", next(LoginEvent.class));
        // A failed login resets the cached user name to "" and the token to null, but keeps the
        // configs.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertNull(CacheUtils.getLoginData().getToken());
        assertTrue(CacheUtils.getLoginData().getConfigs().containsKey("baiduKey"));
    }

    @Test
    public void queryVipListPostsTheProducts() {
        PayManager.queryVipList();
        // The product list arrives as a raw ArrayList event; the server's list has 4 products.
        ArrayList<?> products = next(ArrayList.class);
        assertEquals(4, products.size());
        assertEquals("月度会员", ((ProductVO) products.get(0)).getName());
    }

    /** Pay creates an unpaid order; features, loaded or merged, follow only a paid one. */
    @Test
    public void featuresFollowOnlyAPaidOrder() {
        // A logged-in user is needed so that the order and features belong to an account.
        newUser();
        PayManager.queryVipList();
        ProductVO product = (ProductVO) next(ArrayList.class).get(0);
        PayManager.pay(RuntimeEnvironment.getApplication(), product, PayTypeEnum.ALIPAY_APP, "", "");
        PayEvent pay = next(PayEvent.class);
        assertTrue(pay.isSuccess());
        // Asks the service directly, on this thread, for the order status: a new order is still
        // PENDING.
        assertEquals(PayStatusEnum.PENDING, HttpUtils.getService(CommonApiService.class)
                .orderStatus(new OrderStatusDto(pay.getOrderId())).getData().getPayStatus());
        AccountService.loadUserFeatures();
        assertTrue(json(next(UserFeaturesEvent.class)).get("success").getAsBoolean());
        // Loading features succeeds, but BEIDOU stays locked while the order is unpaid.
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));

        AccountService.mergeFeatures("no-such-order");
        assertEvent(false, "订单不存在", next(MergeFeatureEvent.class));
        AccountService.mergeFeatures(pay.getOrderId());
        // Merging fails both for an unknown order and for an unpaid one, each with its own
        // message.
        assertEvent(false, "订单未支付", next(MergeFeatureEvent.class));

        // Marks the order paid in the server's order map, so the next feature load unlocks BEIDOU.
        StandInServer.ORDERS.get(pay.getOrderId()).status = "PAID";
        AccountService.loadUserFeatures();
        next(UserFeaturesEvent.class);
        assertTrue(CacheUtils.canUse(FeatureEnum.BEIDOU));

        newUser();
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));
        // After switching to a fresh user, who lacks BEIDOU, merging the paid order restores the
        // feature.
        AccountService.mergeFeatures(pay.getOrderId());
        assertEvent(true, "恢复成功", next(MergeFeatureEvent.class));
        assertTrue(CacheUtils.canUse(FeatureEnum.BEIDOU));
    }

    @Test
    public void deleteAccountClearsTheAccountAndKeepsTheConfigs() {
        String name = newUser();
        AccountService.deleteAccount("test");
        // Deletion clears the cached account and token but keeps the configs, and the name can no
        // longer log in.
        assertTrue(json(next(DeleteUserEvent.class)).get("success").getAsBoolean());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertNull(CacheUtils.getLoginData().getToken());
        assertTrue(CacheUtils.getLoginData().getConfigs().containsKey("baiduKey"));
        AccountService.login2(name, "pw");
        assertEvent(false, "用户不存在", next(LoginEvent.class));
    }

    @Test
    public void anExpiredTokenPostsTokenExpiredAndDeleteAccountPostsNothing() {
        LoginVO stale = CacheUtils.getLoginData();
        // Saves an invalid token so that the next authenticated call is refused.
        stale.setToken("stale");
        CacheUtils.setLoginData(stale);
        AccountService.deleteAccount("test");
        next(TokenExpiredEvent.class);
        // Posts a String marker from the network executor and waits for it, then checks that no
        // DeleteUserEvent was posted once the token failure was reported.
        AppExecutors.runNetworkIO(() -> EventBus.getDefault().post("done"));
        next(String.class);
        assertFalse(bus.events.stream().anyMatch(DeleteUserEvent.class::isInstance));
    }

    @Test
    public void scenicSearchDeliversPageAfterPageToTheCallbackType() {
        List<String> names = new ArrayList<>();
        // Requests pages 0 and 1; each reports 12 results in total, and 12 distinct names across
        // both pages show that the two pages do not overlap.
        for (int page = 0; page < 2; page++) {
            SearchScenicSpotDto dto = new SearchScenicSpotDto();
            dto.setTag("baidu");
            dto.setKeyword("");
            dto.setPageIndex(page);
            ScenicSpotSearch.searchSpotsAsync(dto, new BaiduSceneCallback());
            // The callback object itself is posted as the event, with its success and response
            // fields filled.
            BaiduSceneCallback event = next(BaiduSceneCallback.class);
            assertTrue(event.success);
            PagedList<ScenicSpotVO> spots = event.response.getData();
            assertEquals(12, spots.getTotalElements());
            for (ScenicSpotVO spot : spots.getContent()) {
                assertEquals("baidu", spot.getTag());
                names.add(spot.getName());
            }
        }
        assertEquals(12, names.stream().distinct().count());

        SearchScenicSpotDto world = new SearchScenicSpotDto();
        // An international search tagged google, with no keyword or page set, must still return
        // some results.
        world.setInternational(true);
        world.setTag("google");
        ScenicSpotSearch.searchSpotsAsync(world, new GoogleSceneCallback());
        assertNotEquals(0, next(GoogleSceneCallback.class).response.getData().getContent().size());
    }

    @Test
    public void cityListLoaderPostsCityCodesAndCities() {
        CityListLoader.loadCityCodes();
        // The city-code and city lists are checked by a JSON fragment for one known entry.
        assertTrue(new Gson().toJson(next(CityCodeBean.class)).contains("{\"adcode\":\"1100\",\"cityname\":\"北京\"}"));
        CityListLoader.loadCityList();
        assertTrue(new Gson().toJson(next(CityBean.class)).contains("{\"cityId\":\"034\",\"cityName\":\"北京\"}"));
    }
}
