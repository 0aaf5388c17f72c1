package com.selvorio.model;

import java.util.List;

/**
 * A province or region and the names of its cities.
 */
public class RegionBean {

    private final String name;
    private final List<String> child;

    public RegionBean(String name, List<String> child) {
        this.name = name;
        this.child = child;
    }

    public String getName() {
        return name;
    }

    public List<String> getChild() {
        return child;
    }
}
