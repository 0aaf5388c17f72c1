// Stand-in for the Baidu search SDK's city search option: keyword, city, optional tag and paging.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String city;
    String keyword;
    String tag;
    int pageNum;
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption tag(String tag) {
        this.tag = tag;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    /** Accepted; the stand-in always searches the asked city and suggests other cities. */
    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        return this;
    }

    /** Accepted; the stand-in data has no administrative codes. */
    public PoiCitySearchOption extendAdcode(boolean extendAdcode) {
        return this;
    }
}
