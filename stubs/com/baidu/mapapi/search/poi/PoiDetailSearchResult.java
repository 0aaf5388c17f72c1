// Stand-in for the Baidu search SDK's PoiDetailSearchResult. The stand-in runs no detail or indoor search, so none is ever delivered.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
