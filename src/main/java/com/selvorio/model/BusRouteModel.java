/*
 * Holds one transit route option for display. Values are given once to the constructor and read
 * back through getters, and there are no setters.
 */
package com.selvorio.model;

import java.util.List;

/**
 * One transit route option: its stops, time (seconds), distance and walk (metres) and fare.
 */
public class BusRouteModel {

    private String name;
    private String line;
    /**
     * The list is stored as given, so later changes to it by the caller show through this model.
     */
    private List<StationName> stationNames;
    private int duration;
    private int distance;
    private boolean taxi;
    /**
     * The walking distance is kept as text, so any formatting comes from the caller.
     */
    private String walkDis;
    private double price;

    /**
     * Duration and distance are both ints, next to each other, so swapping them at a call site
     * still compiles.
     */
    public BusRouteModel(String name, String line, List<StationName> stationNames, int duration, int distance,
                         boolean taxi, String walkDis, double price) {
        this.name = name;
        this.line = line;
        this.stationNames = stationNames;
        this.duration = duration;
        this.distance = distance;
        this.taxi = taxi;
        this.walkDis = walkDis;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getLine() {
        return line;
    }

    public List<StationName> getStationNames() {
        return stationNames;
    }

    public int getDuration() {
        return duration;
    }

    public int getDistance() {
        return distance;
    }

    public boolean isTaxi() {
        return taxi;
    }

    public String getWalkDis() {
        return walkDis;
    }

    public double getPrice() {
        return price;
    }
}
