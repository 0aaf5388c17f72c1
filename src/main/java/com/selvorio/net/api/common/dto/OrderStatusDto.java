/*
 * Request of orderStatus, naming one order by its id.
 */
package com.selvorio.net.api.common.dto;

import com.selvorio.net.api.common.BaseDto;

public class OrderStatusDto extends BaseDto {
    private String orderId;

    public OrderStatusDto(String orderId) {
        this.orderId = orderId;
    }
}
