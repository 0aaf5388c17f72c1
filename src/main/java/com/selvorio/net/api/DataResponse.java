package com.selvorio.net.api;

/**
 * The server's answer with data: {code, message, data}.
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }
}
