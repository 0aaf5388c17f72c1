package com.selvorio.model;

import java.util.List;

/**
 * Cities that have a subway map: code and name.
 */
public class CityCodeBean {
    private List<CitylistBean> citylist;

    public static class CitylistBean {
        private String adcode;
        private String cityname;
    }
}
