/*
 * Stores one planned route, start and end with names and coordinates plus a time, as JSON for the
 * route history. Equality and hashing both go through the same text key of the two ends. This
 * makes a route planned again match its old entry.
 */
package com.selvorio.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A past route. Equal when both ends are, whatever the time, so a route planned again moves to the
 * front of the history.
 */
public class RouteHistoryBean {

    private String nameStart;
    private double latStart;
    private double lngStart;
    private String nameEnd;
    private double latEnd;
    private double lngEnd;
    /**
     * The time is stored and saved but never read by equals, hashCode or a getter here.
     */
    private long time;

    /**
     * Null names are left out, because Android's JSONObject drops keys put with null values.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("nameStart", nameStart);
        json.put("latStart", latStart);
        json.put("lngStart", lngStart);
        json.put("nameEnd", nameEnd);
        json.put("latEnd", latEnd);
        json.put("lngEnd", lngEnd);
        json.put("time", time);
        return json;
    }

    public void fromJSON(JSONObject json) throws JSONException {
        // Missing names read as null and missing coordinates and time as 0, so a partial entry
        // still loads.
        nameStart = json.optString("nameStart", null);
        latStart = json.optDouble("latStart", 0);
        lngStart = json.optDouble("lngStart", 0);
        nameEnd = json.optString("nameEnd", null);
        latEnd = json.optDouble("latEnd", 0);
        lngEnd = json.optDouble("lngEnd", 0);
        time = json.optLong("time");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RouteHistoryBean)) {
            return false;
        }
        RouteHistoryBean other = (RouteHistoryBean) o;
        // Two routes are equal when their key texts are equal; see toKey.
        return toKey().equals(other.toKey());
    }

    @Override
    public int hashCode() {
        // Uses the same key as equals, so the two always agree.
        return toKey().hashCode();
    }

    private String toKey() {
        // Joins names and coordinates as text, e.g. "A,30.5,120.1>B,31.0,121.2". A null name
        // prints as "null", so it matches a place literally named "null". 0.0 and -0.0 give
        // different keys.
        return nameStart + "," + latStart + "," + lngStart + ">" + nameEnd + "," + latEnd + "," + lngEnd;
    }

    public String getNameStart() {
        return nameStart;
    }

    public void setNameStart(String nameStart) {
        this.nameStart = nameStart;
    }

    public double getLatStart() {
        return latStart;
    }

    public void setLatStart(double latStart) {
        this.latStart = latStart;
    }

    public double getLngStart() {
        return lngStart;
    }

    public void setLngStart(double lngStart) {
        this.lngStart = lngStart;
    }

    public String getNameEnd() {
        return nameEnd;
    }

    public void setNameEnd(String nameEnd) {
        this.nameEnd = nameEnd;
    }

    public double getLatEnd() {
        return latEnd;
    }

    public void setLatEnd(double latEnd) {
        this.latEnd = latEnd;
    }

    public double getLngEnd() {
        return lngEnd;
    }

    public void setLngEnd(double lngEnd) {
        this.lngEnd = lngEnd;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
