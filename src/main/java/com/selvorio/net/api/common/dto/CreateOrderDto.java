/*
 * Request of createOrder: one product, the pay type (ALIPAY_APP or WXPAY_APP) and two free-text
 * strings, set only by the constructor.
 */
package com.selvorio.net.api.common.dto;

import com.selvorio.net.api.common.BaseDto;
import com.selvorio.net.api.constants.PayTypeEnum;

public class CreateOrderDto extends BaseDto {
    private long productId;
    private PayTypeEnum payType;
    private String remark;
    private String extra;

    public CreateOrderDto(long productId, PayTypeEnum payType, String remark, String extra) {
        this.productId = productId;
        this.payType = payType;
        this.remark = remark;
        this.extra = extra;
    }
}
