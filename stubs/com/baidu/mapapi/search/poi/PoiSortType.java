// Stand-in for the Baidu search SDK's nearby sort order. The stand-in always sorts nearest first.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    distance_from_near_to_far
}
