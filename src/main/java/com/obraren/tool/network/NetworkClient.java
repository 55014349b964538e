package com.obraren.tool.network;

import android.text.TextUtils;

import com.solvotor.shortvideo.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.NetworkConfig;
import unnamed.RequestBuilder;

/**
 * 应用接口的入口：拼接口地址，建 GET/POST 请求；激活后的渠道与自然量标记随每个请求的请求头发出
 */
public class NetworkClient {
    private static final String baseHost = StringDecoder.decode("");
    private static volatile NetworkConfig config;

    public static void setConfig(NetworkConfig networkConfig) {
        config = networkConfig;
    }

    public static String getBaseHost() {
        return baseHost;
    }

    /**
     * 公共请求头
     */
    public static Map<String, String> commonHeaders() {
        Map<String, String> headers = new HashMap<>();
        NetworkConfig current = config;
        if (current != null) {
            if (!TextUtils.isEmpty(current.channel)) {
                headers.put("channel", current.channel);
            }
            headers.put("natureChannel", String.valueOf(current.natureChannel));
        }
        return headers;
    }

    /**
     * 接口地址 = 服务器地址 + 接口路径
     */
    public static String buildUrl(String path) {
        if (path == null) {
            path = "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String host = baseHost;
        if (TextUtils.isEmpty(host)) {
            return path;
        }
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        if (!host.endsWith("/") && !path.isEmpty() && !path.startsWith("/")) {
            return host + "/" + path;
        }
        return host + path;
    }

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * POST 请求，参数以 JSON 提交；传入接口路径时补上服务器地址
     */
    public static RequestBuilder newRequest(String url) {
        RequestBuilder request = new RequestBuilder();
        request.post(buildUrl(url));
        return request;
    }

    /**
     * GET 请求，参数拼在地址上
     */
    public static RequestBuilder getRequest(String url) {
        RequestBuilder request = new RequestBuilder();
        request.get(buildUrl(url));
        return request;
    }
}
