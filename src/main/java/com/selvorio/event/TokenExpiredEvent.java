package com.selvorio.event;

/**
 * Posted when the server answers that the request's token is no longer valid.
 */
public class TokenExpiredEvent {
}
