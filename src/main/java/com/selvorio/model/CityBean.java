package com.selvorio.model;

import java.util.List;

/**
 * Cities that have real-time bus data: id and name.
 */
public class CityBean {
    private List<CitiesBean> cities;

    public static class CitiesBean {
        private String cityId;
        private String cityName;
    }
}
