package com.selvorio.net.api.common.vo;

/**
 * A feature the user holds (a FeatureEnum name) and when it expires (epoch milliseconds).
 */
public class UserFeatureVO {
    private String feature;
    private long expireTime;

    public String getFeature() {
        return feature;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
