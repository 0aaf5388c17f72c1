/*
 * Turns a service interface into a dynamic proxy. Each method call goes through call(), which
 * POSTs the first argument as JSON to the method's URL, parses the answer into the method's
 * generic return type and returns it. A failed request or an unreadable answer becomes an error
 * response with code -1. A token-expired code is announced on the default EventBus.
 */
package com.selvorio.net.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selvorio.event.TokenExpiredEvent;
import com.selvorio.util.AppUtils;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Builds the API services. Each call of a service method POSTs its argument as JSON to
 * {@code <API_BASE_URL><method name>} and returns the parsed {code, message, data} answer; the call
 * blocks, so it must run off the main thread.
 */
public class HttpUtils {
    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        // The base URL is read once, when the service is built, and the proxy keeps it for all its
        // calls.
        String baseUrl = AppUtils.getMetaValue("API_BASE_URL");
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> call(baseUrl + method.getName(), args == null ? null : args[0], method));
    }

    private static ApiResponse call(String url, Object dto, Method method) {
        ApiResponse response;
        try {
            String body = post(url, dto == null ? "{}" : GSON.toJson(dto));
            // The generic return type lets Gson fill the data of a DataResponse<T> as T, not as a
            // bare map.
            Type type = method.getGenericReturnType();
            response = GSON.fromJson(body, type);
        } catch (IOException | JsonParseException e) {
            // HttpURLConnection throws IOException for error statuses too, so a non-2xx answer
            // also lands here. Gson also yields null for an empty body.
            response = null;
        }
        if (response == null) {
            // Builds a DataResponse when the method returns one, so the proxy's cast succeeds; its
            // data stays null. For example, an unreachable server gives code -1 and "网络连接失败".
            response = DataResponse.class.isAssignableFrom(method.getReturnType())
                    ? new DataResponse<>() : new ApiResponse();
            response.code = ApiResponse.CODE_NETWORK_ERROR;
            response.message = "网络连接失败";
        }
        // The event is posted on the calling thread, which is the network thread, each time such a
        // code arrives.
        if (response.getCode() == ApiResponse.CODE_TOKEN_EXPIRED) {
            EventBus.getDefault().post(new TokenExpiredEvent());
        }
        return response;
    }

    private static String post(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Connecting and reading each time out after 15 seconds, which then surfaces as the -1
            // error response.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The body is written and closed before the answer is read, because reading the input
            // stream sends the request.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                // The answer is decoded as UTF-8 whatever charset the server declares.
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Disconnects whether the call returned or threw.
            connection.disconnect();
        }
    }
}
