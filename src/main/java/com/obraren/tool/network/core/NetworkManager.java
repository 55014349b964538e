/*
 * Sends requests through one shared OkHttpClient with 15-second connect, read and write timeouts,
 * then hands the body text to ResponseParser. Every outcome reaches the IResponse on the main
 * thread: transport errors and bad URLs as ERROR_NETWORK, non-2xx statuses with the HTTP code, and
 * all other responses through ResponseParser.deliver. enqueue(ApiResult) merges
 * NetworkClient.commonHeaders beneath the request's own headers before the generic enqueue builds
 * the OkHttp request.
 */
package com.obraren.tool.network.core;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.ApiResult;

/**
 * 网络请求管理：把请求交给 OkHttp 发出，解析返回的 {code, msg, data}，在主线程回调
 */
public class NetworkManager {
    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;
    public static final String ERROR_NETWORK = "-1";

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static volatile NetworkManager instance;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NetworkManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    public <T> RequestCall enqueue(ApiResult apiResult, IResponse<T> responseCallback) {
        // Common headers go in first and the ApiResult headers second, so the request wins on a
        // shared key: common channel "a" with request channel "b" sends "b".
        Map<String, Object> headers = new HashMap<>(NetworkClient.commonHeaders());
        if (apiResult.getHeaders() != null) {
            headers.putAll(apiResult.getHeaders());
        }
        return enqueue(apiResult.getMethod(), apiResult.getUrl(), headers, apiResult.getParams(), responseCallback);
    }

    public <T> RequestCall enqueue(int method, String url, Map<String, ?> headers, Map<String, ?> params,
                                   final IResponse<T> responseCallback) {
        Request request;
        try {
            // buildRequest throws for a null or unparsable URL; the failure is posted rather than
            // called directly, so it arrives after this method returns, along with a RequestCall
            // that holds no call and reports itself canceled.
            request = buildRequest(method, url, headers, params);
        } catch (IllegalArgumentException e) {
            postFailure(responseCallback, ERROR_NETWORK, e.getMessage());
            return new RequestCall(null);
        }
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(responseCallback, ERROR_NETWORK, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Runs on an OkHttp thread; try-with-resources closes the body on every path.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        postFailure(responseCallback, String.valueOf(response.code()), response.message());
                        return;
                    }
                    // The body is read here, off the main thread, and only the text is posted; a
                    // missing body passes null to the parser.
                    final String text = body != null ? body.string() : null;
                    mainHandler.post(() -> ResponseParser.deliver(text, responseCallback));
                } catch (IOException e) {
                    postFailure(responseCallback, ERROR_NETWORK, e.getMessage());
                }
            }
        });
        return new RequestCall(call);
    }

    static Request buildRequest(int method, String url, Map<String, ?> headers, Map<String, ?> params) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("invalid url: " + url);
        }
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, ?> entry : headers.entrySet()) {
                if (entry.getValue() != null) {
                    // Null header values are skipped, and header() replaces any earlier value with
                    // the same name.
                    builder.header(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        if (method == METHOD_GET) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    // Values go through String.valueOf, so a null parameter value becomes the text
                    // "null".
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(urlBuilder.build()).get();
        } else {
            // Any method other than METHOD_GET is sent as a JSON POST; null params send an empty
            // object "{}".
            String json = JSON.toJSONString(params == null ? new JSONObject() : params);
            builder.url(httpUrl).post(RequestBody.create(JSON_TYPE, json));
        }
        return builder.build();
    }

    private void postFailure(final IResponse<?> callback, final String code, final String msg) {
        if (callback != null) {
            // With a null callback the failure is dropped; otherwise it is posted so it runs on
            // the main thread just as success does.
            mainHandler.post(() -> callback.onFailure(code, msg));
        }
    }
}
