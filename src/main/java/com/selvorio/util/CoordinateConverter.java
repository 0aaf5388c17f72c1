package com.selvorio.util;

import java.util.HashMap;
import java.util.Map;

/**
 * BD09 longitude/latitude to Mercator metres ("x", "y"), the units of the street-view lookup.
 */
public class CoordinateConverter {

    private static final double EARTH_RADIUS = 6378137.0;

    public static Map<String, Double> convert(double lng, double lat) {
        Map<String, Double> result = new HashMap<>();
        result.put("x", Math.toRadians(lng) * EARTH_RADIUS);
        result.put("y", Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * EARTH_RADIUS);
        return result;
    }
}
