/*
 * Holds the login answer and gives defaulting reads of its config map. getConfig falls back when
 * the map or the key is absent, and getConfigBoolean builds on it. setConfigs returns this so
 * calls can chain.
 */
package com.selvorio.net.api.common.vo;

import java.util.List;
import java.util.Map;

/**
 * The logged-in user (empty for a device that has not logged in), the server configs and the
 * user's features.
 */
public class LoginVO {
    private String userId;
    private String userName;
    private String token;
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    /**
     * Returns def when no configs were received, when the key is missing, or when the key maps to
     * null.
     */
    public String getConfig(String key, String def) {
        if (configs == null) {
            return def;
        }
        String value = configs.get(key);
        return value == null ? def : value;
    }

    public boolean getConfigBoolean(String key, boolean def) {
        String value = getConfig(key, null);
        // Any trimmed value other than "true", ignoring case, gives false: " TRUE " is true, but
        // "1" or "yes" is false. Only a missing value gives def.
        return value == null ? def : Boolean.parseBoolean(value.trim());
    }

    public Map<String, String> getConfigs() {
        return configs;
    }

    public LoginVO setConfigs(Map<String, String> configs) {
        this.configs = configs;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
