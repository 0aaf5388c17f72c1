/*
 * Request of mergeFeatureFromOrder, naming one order by its id.
 */
package com.selvorio.net.api.common.dto;

import com.selvorio.net.api.common.BaseDto;

public class MergeFeatureFromOrderDto extends BaseDto {
    private String orderId;

    public MergeFeatureFromOrderDto(String orderId) {
        this.orderId = orderId;
    }
}
