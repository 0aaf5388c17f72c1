/*
 * Fetches city data over HTTP on the network executor, parses the JSON into a bean with JsonUtils
 * and posts it on EventBus, where subscribers pick it up by bean type. An IOException is only
 * printed and posts nothing, so subscribers receive no event on failure.
 */
package com.selvorio.data;

import com.selvorio.util.JsonUtils;
import com.selvorio.model.CityBean;
import com.selvorio.model.CityCodeBean;
import com.selvorio.net.api.AppExecutors;
import com.yingyongduoduo.ad.utils.HttpUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;

public class CityListLoader {
    private static String cityListUrl = "http://web.chelaile.net.cn/cdatasource/citylist";

    public static void loadCityCodes() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    // The current time in the uid query parameter makes each request URL distinct.
                    String json = HttpUtil.get(
                            String.format("http://webapi.amap.com/subway/data/citylist.json?uid=%s",
                                          System.currentTimeMillis()));
                    EventBus.getDefault()
                            .post(
                                    JsonUtils.fromJson(json, CityCodeBean.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void loadCityList() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = HttpUtil.get(String.format(cityListUrl,
                                                             System.currentTimeMillis()));
                    // Posts a CityBean, a different type from the CityCodeBean of loadCityCodes,
                    // so each subscriber receives only its own list.
                    EventBus.getDefault()
                            .post(
                                    JsonUtils.fromJson(json, CityBean.class)
                            );
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
