/*
 * A network controller whose requestCommerce sends a POST through the inherited request builder
 * and reports to the caller's success and failure listeners.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class CommerceNetController extends BaseNetController {

    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected CommerceNetController(Context context) {
        super(context);
        StringDecoder.decode("");
    }

    /**
     * 获取接口文件名
     */
    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }


    /**
     * 以 POST 方式请求商业化域名下的接口
     */
    protected void requestCommerce(
            final Response.Listener<JSONObject> onSuccess,
            final Response.ErrorListener onFail) {
        String urlFun = StringDecoder.decode("");
        // The function segment goes to getHostCommerceNew, and its result is the request URL.
        final String url = getHostCommerceNew(urlFun);
        // build() must follow the setters; request() then sends it, and the outcome reaches
        // onSuccess or onFail.
        requestBuilder()
                .Url(url)
                .Success(onSuccess)
                .Fail(onFail)
                .Method(Request.Method.POST)
                .build().request();
    }


}
