/*
 * The result of a login: a success flag that can be read back, and a message that can only be set.
 */
package com.selvorio.event;

public class LoginEvent {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
