/*
 * Hooks OkHttp's per-call event callbacks and hands each phase (call, DNS, connect, TLS, request
 * headers and body, response headers and body, end or failure) to the matching NetWatchUtil save
 * method, keyed by the request URL string. The listener keeps no state of its own; all recorded
 * data lives in NetWatchUtil under that key. callStart creates the entry before its first save,
 * and every later callback only saves against the same key. Two calls to the identical URL, query
 * string included, share one key.
 */
package com.xm.ark.base.net.okhttp;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 记录 okhttp 请求各阶段耗时, 以请求地址为标识存入 {@link NetWatchUtil}
 */
public class NetworkOkhttpListener extends EventListener {

    /**
     * Factory that returns a new listener for every Call it is given.
     */
    public static EventListener.Factory get() {
        return new EventListener.Factory() {
            @NonNull
            @Override
            public EventListener create(@NonNull Call call) {
                return new NetworkOkhttpListener();
            }
        };
    }

    /**
     * Key used for NetWatchUtil: the full request URL with scheme, host, path and query, so a
     * different query string gives a different key.
     */
    private static String tag(Call call) {
        return call.request().url().toString();
    }

    @Override
    public void callStart(@NonNull Call call) {
        // Creates the NetWatchUtil entry for this key before the first save on it.
        NetWatchUtil.createWatch(tag(call));
        NetWatchUtil.saveCallStart(tag(call));
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        NetWatchUtil.saveDnsStart(tag(call));
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        NetWatchUtil.saveDnsEnd(tag(call));
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        NetWatchUtil.saveConnectStart(tag(call));
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        NetWatchUtil.saveSecureConnectStart(tag(call));
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, Handshake handshake) {
        NetWatchUtil.saveSecureConnectEnd(tag(call));
    }

    /**
     * For TLS connections OkHttp fires this after secureConnectEnd, so the secure-connect span
     * lies inside the connect span.
     */
    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, Protocol protocol) {
        NetWatchUtil.saveConnectEnd(tag(call));
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        NetWatchUtil.saveRequestHeadersStart(tag(call));
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        NetWatchUtil.saveRequestHeadersEnd(tag(call));
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        NetWatchUtil.saveRequestBodyStart(tag(call));
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        NetWatchUtil.saveRequestBodyEnd(tag(call));
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        NetWatchUtil.saveResponseHeadersStart(tag(call));
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        NetWatchUtil.saveResponseHeadersEnd(tag(call));
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        NetWatchUtil.saveResponseBodyStart(tag(call));
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        NetWatchUtil.saveResponseBodyEnd(tag(call));
    }

    @Override
    public void callEnd(@NonNull Call call) {
        NetWatchUtil.saveCallEnd(tag(call));
    }

    /**
     * OkHttp fires this instead of callEnd when the call fails, so an entry ends with either
     * saveCallEnd or saveCallFail.
     */
    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        NetWatchUtil.saveCallFail(tag(call));
    }
}
