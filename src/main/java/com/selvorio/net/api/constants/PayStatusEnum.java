/*
 * Pay states of an order, as read from OrderVO's payStatus.
 */
package com.selvorio.net.api.constants;

public enum PayStatusEnum {
    PENDING,
    PAID,
    REFUNDED,
    CLOSED
}
