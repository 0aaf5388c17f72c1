/*
 * Kinds of place. PoiBean parcels them by position, so their order is part of that format.
 */
package com.selvorio.model;

public enum TypePoi {
    BUS_LINE, SUBWAY_LINE, BUS_STATION, SUBWAY_STATION, POINT
}
