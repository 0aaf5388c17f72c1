package com.selvorio.net.api;

/**
 * The server's answer without data: {code, message}. Code 200 is success; 900 means the token is
 * no longer known to the server; -1 is set here when the server could not be reached.
 */
public class ApiResponse {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_EXPIRED = 900;
    public static final int CODE_NETWORK_ERROR = -1;

    int code;
    String message;

    public boolean success() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
