/*
 * Declares the backend calls as blocking methods, one per endpoint. Every argument is a BaseDto or
 * a subclass of it, so each request carries the app identifier and the login token read when that
 * argument was built. Calls that answer with data wrap it in DataResponse; the rest return a bare
 * ApiResponse.
 */
package com.selvorio.net.api.common;

import com.selvorio.net.api.ApiResponse;
import com.selvorio.net.api.DataResponse;
import com.selvorio.net.api.PagedList;
import com.selvorio.net.api.common.dto.CreateOrderDto;
import com.selvorio.net.api.common.dto.DeleteUserBySelfDto;
import com.selvorio.net.api.common.dto.MergeFeatureFromOrderDto;
import com.selvorio.net.api.common.dto.OrderStatusDto;
import com.selvorio.net.api.common.dto.RegisterUserDto;
import com.selvorio.net.api.common.dto.SearchScenicSpotDto;
import com.selvorio.net.api.common.vo.LoginVO;
import com.selvorio.net.api.common.vo.OrderVO;
import com.selvorio.net.api.common.vo.ProductVO;
import com.selvorio.net.api.common.vo.ScenicSpotVO;
import com.selvorio.net.api.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

/**
 * The app's backend. Each method is the last segment of its URL; calls block until the answer.
 */
public interface CommonApiService {

    ApiResponse addOldVip(BaseDto dto);

    ApiResponse deleteUserBySelf(DeleteUserBySelfDto dto);

    DataResponse<Map<String, String>> configs(BaseDto dto);

    /**
     * login and registerLogin both take a name and password and answer with a LoginVO; register
     * answers without one.
     */
    DataResponse<LoginVO> login(RegisterUserDto dto);

    DataResponse<List<UserFeatureVO>> mergeFeatureFromOrder(MergeFeatureFromOrderDto dto);

    DataResponse<LoginVO> registerLogin(RegisterUserDto dto);

    ApiResponse register(RegisterUserDto dto);

    DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto);

    DataResponse<OrderVO> orderStatus(OrderStatusDto dto);

    /**
     * Paging is set on the SearchScenicSpotDto; the answer holds one page plus the total count.
     */
    DataResponse<PagedList<ScenicSpotVO>> getSearchScenicSpotList(SearchScenicSpotDto dto);

    DataResponse<List<ProductVO>> products(BaseDto dto);

    DataResponse<OrderVO> createOrder(CreateOrderDto dto);
}
