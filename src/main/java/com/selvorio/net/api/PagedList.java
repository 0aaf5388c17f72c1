package com.selvorio.net.api;

import java.util.List;

/**
 * One page of a list: the items of the page and the number of items on all pages.
 */
public class PagedList<T> {
    private List<T> content;
    private int totalElements;

    public List<T> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }
}
