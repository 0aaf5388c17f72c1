package com.selvorio.event;

import com.selvorio.net.api.DataResponse;
import com.selvorio.net.api.PagedList;
import com.selvorio.net.api.common.vo.ScenicSpotVO;

/**
 * The answer of a scenic spot search; the subclass posted tells which list asked for it.
 */
public class SearchResultEvent {
    public boolean success;
    public DataResponse<PagedList<ScenicSpotVO>> response;
}
