/*
 * A single success flag for a user features request, set only through its setter.
 */
package com.selvorio.event;

public class UserFeaturesEvent {
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
