/*
 * Base for API controllers that build endpoint URLs and requests. Each URL is a host, the
 * subclass's service name and a function path, joined by NetSeverUtils.getUrl. getHost can be
 * overridden, while the other URL helpers use fixed alternative hosts. Requests come from
 * requestBuilder, bound to the stored context.
 */
package com.xm.ark.base.net;

import android.content.Context;

/**
 * 网络接口控制器基类: 拼接接口地址, 构建请求
 */
public abstract class BaseNetController {

    protected Context mContext;

    public BaseNetController(Context context) {
        // Keeps the application context when one exists so a controller does not hold an Activity;
        // a null context is stored as null.
        mContext = context != null && context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /**
     * 接口服务名
     */
    protected abstract String getFunName();

    /**
     * 接口域名
     */
    protected String getHost() {
        return NetSeverUtils.getBaseHost();
    }

    protected String getUrl(String function) {
        return NetSeverUtils.getUrl(getHost(), getFunName(), function);
    }

    /**
     * 带查询参数的接口地址
     */
    protected String getUrl(String function, String params) {
        // params is appended to function as is, so it must already carry its separator and
        // encoding.
        return NetSeverUtils.getUrl(getHost(), getFunName(), function + params);
    }

    protected String getNewUrl(String function) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost2(), getFunName(), function);
    }

    protected String getHostCommerceNew(String function) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), function);
    }

    protected String getHostXmsensors(String function) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostXmsensors(), getFunName(), function);
    }

    protected NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }

    public void destroy() {
    }
}
