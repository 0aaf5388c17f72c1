package com.selvorio.net.api.common.vo;

import com.selvorio.net.api.constants.PayStatusEnum;

import java.util.Map;

/**
 * An order and its pay status. A new WeChat order also carries the parameters of the WeChat pay
 * request, keyed by the names of the request's fields.
 */
public class OrderVO {
    private String orderId;
    private PayStatusEnum payStatus;
    private Map<String, String> payParams;

    public String getOrderId() {
        return orderId;
    }

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }

    public Map<String, String> getPayParams() {
        return payParams;
    }
}
