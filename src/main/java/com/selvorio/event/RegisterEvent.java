/*
 * The result of registering: a success flag and a message, written through setters only.
 */
package com.selvorio.event;

public class RegisterEvent {
    private boolean success;
    private String message;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
