package com.selvorio.net.api.common;

import com.selvorio.net.api.CacheUtils;

/**
 * Fields sent with every request: the app's identifier and the cached login token (empty for a
 * device that has not logged in).
 */
public class BaseDto {
    public String application = "daohang";
    public String token = CacheUtils.getLoginData().getToken();
}
