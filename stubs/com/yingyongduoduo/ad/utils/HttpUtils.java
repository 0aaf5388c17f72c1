// Stand-in for the private ad library's second HTTP helper; the same GET as HttpUtil.get.
package com.yingyongduoduo.ad.utils;

import java.io.IOException;

public class HttpUtils {

    public static String doGet(String url) throws IOException {
        return HttpUtil.get(url);
    }
}
