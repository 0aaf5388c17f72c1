/*
 * The kind of a transit stop, bus or subway, as carried by StationName.
 */
package com.selvorio.model;

public enum BusType {
    bus, subway
}
