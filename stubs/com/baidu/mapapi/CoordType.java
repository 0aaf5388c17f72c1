// Stand-in for the Baidu map SDK's coordinate type. All stand-in data is BD-09 lat/lng.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
