/*
 * Static account operations that each run one call to the common API on the network executor and
 * update the cached login data in CacheUtils on success; most then announce the outcome with an
 * EventBus event, so callers subscribe to that event instead of getting a return value. Login
 * flows chain: when a login leaves a user without the BEIDOU feature but the local is_vip flag is
 * set, addOldVip2 runs, and on success it calls loadUserFeatures to refresh the cached features.
 */
package com.selvorio.data;

import com.selvorio.MyApplication;
import com.selvorio.event.DeleteUserEvent;
import com.selvorio.event.LoginEvent;
import com.selvorio.event.MergeFeatureEvent;
import com.selvorio.event.RegisterEvent;
import com.selvorio.event.UserFeaturesEvent;
import com.selvorio.util.PreferenceHelper;
import com.selvorio.net.api.ApiResponse;
import com.selvorio.net.api.AppExecutors;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.DataResponse;
import com.selvorio.net.api.HttpUtils;
import com.selvorio.net.api.common.BaseDto;
import com.selvorio.net.api.common.CommonApiService;
import com.selvorio.net.api.common.dto.DeleteUserBySelfDto;
import com.selvorio.net.api.common.dto.MergeFeatureFromOrderDto;
import com.selvorio.net.api.common.dto.RegisterUserDto;
import com.selvorio.net.api.common.vo.LoginVO;
import com.selvorio.net.api.common.vo.UserFeatureVO;
import com.selvorio.net.api.constants.FeatureEnum;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

public class AccountService {


    /**
     * Posts no event itself; on success the feature list is reloaded and loadUserFeatures posts
     * UserFeaturesEvent, while a failure is silent.
     */
    public static void addOldVip2() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = HttpUtils.getService(CommonApiService.class).addOldVip(new BaseDto());
                if (response.success()) {
                    AccountService.loadUserFeatures();
                }
            }
        });
    }

    public static void deleteAccount(String reason) {
        AppExecutors.runNetworkIO(() -> {
            DeleteUserBySelfDto dto = new DeleteUserBySelfDto(reason);
            ApiResponse response = HttpUtils.getService(CommonApiService.class).deleteUserBySelf(dto);
            if (response.success()) {
                // Clears the stored credentials and replaces the login data with a new LoginVO
                // that keeps only the previous configs, so server config survives the deletion.
                CacheUtils.setUserNamePassword("", "");
                Map<String, String> configs = CacheUtils.getLoginData().getConfigs();
                CacheUtils.setLoginData(new LoginVO().setConfigs(configs));
                DeleteUserEvent event = new DeleteUserEvent();
                event.setSuccess(response.success());
                EventBus.getDefault().post(event);
            } else {
                // A token-expired failure posts no DeleteUserEvent; other failures carry the
                // server message.
                if (ApiResponse.CODE_TOKEN_EXPIRED!=response.getCode()){
                    DeleteUserEvent event = new DeleteUserEvent();
                    event.setSuccess(response.success());
                    event.setMessage(response.getMessage());
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    public static void fetchConfigs() {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<Map<String, String>> response = HttpUtils.getService(CommonApiService.class).configs(new BaseDto());
            // Configs are set into the existing login data instead of replacing it, and only when
            // the response holds data.
            if (response.success() && response.getData() != null) {
                LoginVO local = CacheUtils.getLoginData();
                local.setConfigs(response.getData());
                CacheUtils.setLoginData(local);
            }
            // A LoginEvent is posted on success and failure alike, so login subscribers also see
            // config refreshes.
            LoginEvent event = new LoginEvent();
            event.setSuccess(response.success());
            event.setMessage(response.getMessage());
            EventBus.getDefault().post(event);
        });
    }

    public static void login2(String username, String password) {
        AppExecutors.runNetworkIO(() -> {
            RegisterUserDto dto = new RegisterUserDto(username, password);
            DataResponse<LoginVO> loginVO = HttpUtils.getService(CommonApiService.class).login(dto);
            if (loginVO.success()) {
                CacheUtils.setLoginData(loginVO.getData());
                CacheUtils.setUserNamePassword(username, password);
                // Runs after the new login data is cached, so canUse checks the features just
                // received; addOldVip2 is a separate task that may finish after the LoginEvent
                // below.
                if (!CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                    boolean isVip = new PreferenceHelper(MyApplication.getInstance()).getBoolean("is_vip", false);
                    if (isVip) {
                        AccountService.addOldVip2();
                    }
                }
            } else {
                // A failed login clears the local login state.
                CacheUtils.exitLogin();
            }
            LoginEvent event = new LoginEvent();
            event.setSuccess(loginVO.success());
            event.setMessage(loginVO.getMessage());
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Replaces the cached feature list with the one returned for the order; the event is posted
     * either way.
     */
    public static void mergeFeatures(String orderId) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                DataResponse<List<UserFeatureVO>> response = HttpUtils.getService(CommonApiService.class).mergeFeatureFromOrder(new MergeFeatureFromOrderDto(orderId));
                if (response.success()) {
                    LoginVO loginData = CacheUtils.getLoginData();
                    loginData.setUserFeatures(response.getData());
                    CacheUtils.setLoginData(loginData);
                }
                MergeFeatureEvent event = new MergeFeatureEvent();
                event.setSuccess(response.success());
                event.setMessage(response.getMessage());
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Unlike login2, a failure keeps the existing cache, the LoginEvent carries no message and is
     * posted before the old-VIP check, and that check runs even when the call failed.
     */
    public static void registerAndLogin(String username, String password) {
        AppExecutors.runNetworkIO(() -> {
            RegisterUserDto dto = new RegisterUserDto(username, password);
            DataResponse<LoginVO> loginVO = HttpUtils.getService(CommonApiService.class).registerLogin(dto);
            if (loginVO.success()) {
                CacheUtils.setLoginData(loginVO.getData());
                CacheUtils.setUserNamePassword(username, password);
            }
            LoginEvent event = new LoginEvent();
            event.setSuccess(loginVO.success());
            EventBus.getDefault().post(event);
            if (!CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                boolean isVip = new PreferenceHelper(MyApplication.getInstance()).getBoolean("is_vip", false);
                if (isVip) {
                    AccountService.addOldVip2();
                }
            }
        });
    }

    /**
     * Only reports the outcome; nothing is cached, so callers must log in separately.
     */
    public static void register(String username, String password) {
        AppExecutors.runNetworkIO(()->{
            ApiResponse response = HttpUtils.getService(CommonApiService.class).register(new RegisterUserDto(username, password));
            RegisterEvent event = new RegisterEvent();
            event.setSuccess(response.success());
            event.setMessage(response.getMessage());
            EventBus.getDefault().post(event);
        });
    }

    public static void loadUserFeatures() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                DataResponse<List<UserFeatureVO>> response = HttpUtils.getService(CommonApiService.class).userFeatures(new BaseDto());
                // The whole list is replaced, not merged; the event's success flag tells
                // subscribers whether the cache changed.
                if (response.success()) {
                    LoginVO loginData = CacheUtils.getLoginData();
                    loginData.setUserFeatures(response.getData());
                    CacheUtils.setLoginData(loginData);

                }
                UserFeaturesEvent event = new UserFeaturesEvent();
                event.setSuccess(response.success());
                EventBus.getDefault().post(event);
            }
        });
    }
}
