package com.selvorio.event;

/**
 * The raw answer of the street-view id lookup.
 */
public class StreetDataEvent {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
