package com.selvorio.callback;

import com.baidu.mapapi.search.core.CityInfo;
import com.selvorio.base.DataView;
import com.selvorio.model.PoiBean;

import java.util.List;

/**
 * What PoiSearcher reports: the places found (then onShowData with the caller's tag), the cities
 * that have matches when the current one has none, or onNoData with the tag.
 */
public interface PoiSearchCallback extends DataView {

    void setSearchResult(List<PoiBean> list);

    void setSuggestCityList(List<CityInfo> list);
}
