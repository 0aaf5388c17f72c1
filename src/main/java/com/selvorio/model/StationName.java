package com.selvorio.model;

/**
 * One stop of a transit route and whether it is a bus or a subway stop.
 */
public class StationName {

    private final String name;
    private final BusType busType;

    public StationName(String name, BusType busType) {
        this.name = name;
        this.busType = busType;
    }

    public String getName() {
        return name;
    }

    public BusType getBusType() {
        return busType;
    }
}
