package com.selvorio.base;

/**
 * A screen that is told when a search or load has data to show or none.
 */
public interface DataView {

    void onNoData(String type);

    void onShowData(String type);
}
