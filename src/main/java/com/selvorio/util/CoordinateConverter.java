package com.selvorio.util;

import java.util.HashMap;
import java.util.Map;

/**
 * BD09 longitude/latitude to Baidu Mercator metres ("x", "y"), the units of the street-view
 * lookup: the Mercator projection of the ellipsoid (a spherical one puts y about 27 km off at
 * Beijing's latitude).
 */
public class CoordinateConverter {

    private static final double EARTH_RADIUS = 6378137.0;
    private static final double ECCENTRICITY = 0.0818191908426;

    public static Map<String, Double> convert(double lng, double lat) {
        double phi = Math.toRadians(lat);
        double e = ECCENTRICITY * Math.sin(phi);
        Map<String, Double> result = new HashMap<>();
        result.put("x", Math.toRadians(lng) * EARTH_RADIUS);
        result.put("y", Math.log(Math.tan(Math.PI / 4 + phi / 2) * Math.pow((1 - e) / (1 + e), ECCENTRICITY / 2)) * EARTH_RADIUS);
        return result;
    }
}
