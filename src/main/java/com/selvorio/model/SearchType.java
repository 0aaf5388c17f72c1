/*
 * The kinds of search; CITY is its only value.
 */
package com.selvorio.model;

public enum SearchType {
    CITY
}
