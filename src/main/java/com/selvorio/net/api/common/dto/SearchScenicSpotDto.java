/*
 * Request of getSearchScenicSpotList, filled through setters before the call; a flag left unset
 * stays false, and a string left unset stays null.
 */
package com.selvorio.net.api.common.dto;

import com.selvorio.net.api.common.BaseDto;

/**
 * Filters of the scenic spot search; pages are 0-based. A country id left unset searches all
 * countries.
 */
public class SearchScenicSpotDto extends BaseDto {
    private boolean international;
    private boolean userUpload;
    private String tag;
    private String keyword;
    private int pageIndex;
    /**
     * Boxed so it stays null until setCountryId is called; the setter takes a primitive, so once
     * set it cannot go back to null.
     */
    private Long countryId;

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }
}
