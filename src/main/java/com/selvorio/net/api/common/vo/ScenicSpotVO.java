package com.selvorio.net.api.common.vo;

import java.io.Serializable;

/**
 * A scenic spot with a panorama page; tag names its source ("baidu", "google" or "720yun").
 */
public class ScenicSpotVO implements Serializable {
    private long id;
    private String name;
    private String url;
    private String picUrl;
    private boolean vip;
    private String tag;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVip() {
        return vip;
    }

    public String getTag() {
        return tag;
    }
}
