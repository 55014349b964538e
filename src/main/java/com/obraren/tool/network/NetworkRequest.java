/*
 * Request object handed out by NetworkClient; enqueue, send, submit and request each pass the
 * callback to the inherited execute and return its RequestCall, so all four behave the same.
 */
package com.obraren.tool.network;

import com.obraren.tool.network.core.RequestCall;
import com.obraren.tool.network.response.IResponse;

import unnamed.RequestBuilder;

/**
 * NetworkClient 建出的请求；enqueue/send/submit/request 都是发出请求
 */
public class NetworkRequest extends RequestBuilder {

    public <T> RequestCall enqueue(IResponse<T> responseCallback) {
        return execute(responseCallback);
    }

    public <T> RequestCall send(IResponse<T> responseCallback) {
        return execute(responseCallback);
    }

    public <T> RequestCall submit(IResponse<T> responseCallback) {
        return execute(responseCallback);
    }

    public <T> RequestCall request(IResponse<T> responseCallback) {
        return execute(responseCallback);
    }
}
