/*
 * Ties each config to its key in the server's config map, read through getKeyName, e.g.
 * LoginVO.getConfig(FREE_TRIALS.getKeyName(), def).
 */
package com.selvorio.net.api.constants;

/**
 * Server config keys.
 */
public enum SysConfigEnum {
    BAIDU_KEY("baiduKey"),
    FREE_TRIALS("freeTrials");

    private final String keyName;

    SysConfigEnum(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
