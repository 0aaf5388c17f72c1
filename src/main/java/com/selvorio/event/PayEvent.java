package com.selvorio.event;

/**
 * The outcome of starting a payment: on success the id of the order created for it.
 */
public class PayEvent {
    private final boolean success;
    private final String orderId;
    private final String message;

    public PayEvent(boolean success, String orderId, String message) {
        this.success = success;
        this.orderId = orderId;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMessage() {
        return message;
    }
}
