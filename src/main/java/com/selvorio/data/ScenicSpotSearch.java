/*
 * Runs a scenic spot search against the common API on the network executor and hands back the
 * result through EventBus.
 */
package com.selvorio.data;

import com.selvorio.event.SearchResultEvent;
import com.selvorio.net.api.AppExecutors;
import com.selvorio.net.api.DataResponse;
import com.selvorio.net.api.HttpUtils;
import com.selvorio.net.api.PagedList;
import com.selvorio.net.api.common.CommonApiService;
import com.selvorio.net.api.common.dto.SearchScenicSpotDto;
import com.selvorio.net.api.common.vo.ScenicSpotVO;

import de.greenrobot.event.EventBus;

public class ScenicSpotSearch {
    /**
     * Fills the caller's event with the success flag and the whole response, including its paged
     * list, and posts that same object.
     */
    private static void searchSpots(SearchResultEvent event, SearchScenicSpotDto searchScenicSpotDto) {
        DataResponse<PagedList<ScenicSpotVO>> response = HttpUtils.getService(CommonApiService.class).getSearchScenicSpotList(searchScenicSpotDto);
        event.success = response.success();
        event.response = response;
        EventBus.getDefault().post(event);
    }

    /**
     * Returns at once; subscribers get the event when the request completes, and whatever the
     * caller stored on it arrives with the result.
     */
    public static void searchSpotsAsync(SearchScenicSpotDto searchScenicSpotDto, final SearchResultEvent event) {
        AppExecutors.runNetworkIO(() -> searchSpots(event, searchScenicSpotDto));
    }
}
