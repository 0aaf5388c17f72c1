package com.selvorio.net.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvorio.net.api.common.vo.LoginVO;
import com.selvorio.net.api.common.vo.UserFeatureVO;
import com.selvorio.net.api.common.vo.UserPassword;
import com.selvorio.net.api.constants.FeatureEnum;
import com.selvorio.net.api.constants.SysConfigEnum;

import java.util.List;

/**
 * Keeps the login data (user, token, server configs, user features) and the account's name and
 * password in preferences, as JSON.
 */
public class CacheUtils {
    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_USER_PASSWORD = "user_password";
    private static final Gson GSON = new Gson();
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("api_cache", Context.MODE_PRIVATE);
    }

    /**
     * The cached login data, or a new empty one when none is cached.
     */
    public static LoginVO getLoginData() {
        LoginVO loginVO = GSON.fromJson(preferences.getString(KEY_LOGIN_DATA, ""), LoginVO.class);
        return loginVO == null ? new LoginVO() : loginVO;
    }

    public static void setLoginData(LoginVO loginVO) {
        preferences.edit().putString(KEY_LOGIN_DATA, GSON.toJson(loginVO)).apply();
    }

    /**
     * The cached account, or one with empty name and password when none is cached.
     */
    public static UserPassword getUserPassword() {
        UserPassword userPassword = GSON.fromJson(preferences.getString(KEY_USER_PASSWORD, ""), UserPassword.class);
        return userPassword == null ? new UserPassword("", "") : userPassword;
    }

    public static void setUserNamePassword(String userName, String password) {
        preferences.edit().putString(KEY_USER_PASSWORD, GSON.toJson(new UserPassword(userName, password))).apply();
    }

    /**
     * A server config as a number, 0 when it is missing or not a number.
     */
    public static int getConfigInt(SysConfigEnum config) {
        try {
            return Integer.parseInt(getLoginData().getConfig(config.getKeyName(), "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Whether the server asks for payment; asked until the server configs say otherwise.
     */
    public static boolean isNeedPay() {
        return getLoginData().getConfigBoolean("needPay", true);
    }

    /**
     * Whether the cached user features hold the feature with an expiry time still ahead.
     */
    public static boolean canUse(FeatureEnum feature) {
        List<UserFeatureVO> features = getLoginData().getUserFeatures();
        if (features == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (UserFeatureVO userFeature : features) {
            if (userFeature != null && TextUtils.equals(feature.name(), userFeature.getFeature())
                    && userFeature.getExpireTime() > now) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forgets the account and the login data; the server configs stay cached.
     */
    public static void exitLogin() {
        LoginVO loginVO = new LoginVO().setConfigs(getLoginData().getConfigs());
        setUserNamePassword("", "");
        setLoginData(loginVO);
    }
}
