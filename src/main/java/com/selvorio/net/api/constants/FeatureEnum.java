package com.selvorio.net.api.constants;

/**
 * Paid features a user can hold; the name is the one the server uses.
 */
public enum FeatureEnum {
    BEIDOU
}
