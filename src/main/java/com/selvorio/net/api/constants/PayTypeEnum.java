/*
 * Pay channels a CreateOrderDto can ask for: Alipay or WeChat app pay.
 */
package com.selvorio.net.api.constants;

public enum PayTypeEnum {
    ALIPAY_APP,
    WXPAY_APP
}
