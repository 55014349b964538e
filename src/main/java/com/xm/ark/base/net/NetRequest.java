/*
 * Describes one JSON API call and sends it through Volley. Callers fill a NetRequestBuilder, then
 * call build and request. request makes a signed header and a body, wraps them in a
 * QuavafenJsonObjectGzipRequest and adds it to NetWorker's queue. Subclasses change the wire
 * format by overriding createRequest, and an overridden build can return such a subclass.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.encode.EncodeUtils;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求: 由 {@link NetRequestBuilder} 构建, 通过 {@link NetWorker} 的请求队列发送
 */
public class NetRequest {

    protected final Context mContext;
    protected final String mRequestUrl;
    protected final JSONObject mRequestData;
    protected final JSONArray mRequestArray;
    protected Response.Listener<JSONObject> mListener;
    protected Response.ErrorListener mErrorListener;
    protected final int mMethod;
    protected final DefaultRetryPolicy mDefaultRetryPolicy;
    /**
     * Reply code that counts as success; the builder has no setter for it, so it keeps its default
     * 0 unless the builder field is set directly.
     */
    protected final int mSuccessCode;

    protected NetRequest(NetRequestBuilder builder) {
        mContext = builder.context;
        mRequestUrl = builder.url;
        mRequestData = builder.json;
        mRequestArray = builder.jsonArray;
        mListener = builder.success;
        mErrorListener = builder.fail;
        mMethod = builder.method;
        mDefaultRetryPolicy = builder.retryPolicy;
        mSuccessCode = builder.successCode;
    }

    public static NetRequestBuilder requestBuilder(Context context) {
        return new NetRequestBuilder(context);
    }

    /**
     * 发送请求
     */
    public void request() {
        // If building the header throws, the request still goes out with a null header.
        String header = null;
        try {
            header = transformHearer(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<?> request = createRequest(header, transformJson());
        NetWorker.getRequestQueue(mContext).add(request);
    }

    /**
     * 生成请求头: 公共参数 + 时间戳 + 签名
     */
    public String transformHearer(boolean auth) throws JSONException {
        // With auth, the current time goes in under a decoded key first, then a key generated from
        // the header that already holds that time, so the timestamp must be put before generateKey
        // runs.
        JSONObject phead = NetSeverUtils.getPheadJson(mContext);
        if (auth) {
            phead.put(StringDecoder.decode(""), System.currentTimeMillis());
            phead.put(StringDecoder.decode(""), EncodeUtils.generateKey(phead));
        }
        return phead.toString();
    }

    /**
     * 生成请求正文
     */
    protected JSONObject transformJson() {
        // An array body takes precedence; the object body is ignored when both are set.
        if (mRequestArray != null) {
            return NetSeverUtils.getParamJsonArray(mRequestArray);
        }
        // A missing object body becomes an empty object before the common request wrapping.
        JSONObject data = mRequestData != null ? mRequestData : new JSONObject();
        return NetSeverUtils.getRequsetJson(data, mContext);
    }

    protected Request<?> createRequest(String header, JSONObject json) {
        // The URL doubles as the tag given to both listener wrappers.
        String tag = mRequestUrl;
        Request<JSONObject> request = new QuavafenJsonObjectGzipRequest(mMethod, mRequestUrl, json, header,
                new NetResponseListener(this, tag), new NetRequestErrorListener(this, tag), mSuccessCode);
        // Default policy: 30000 ms timeout, no retries, backoff multiplier 1.0.
        request.setRetryPolicy(mDefaultRetryPolicy != null ? mDefaultRetryPolicy : new DefaultRetryPolicy(30000, 0, 1.0F));
        return request;
    }

    public static class NetRequestBuilder {
        protected final Context context;
        protected String url;
        protected JSONObject json;
        protected JSONArray jsonArray;
        protected Response.Listener<JSONObject> success;
        protected Response.ErrorListener fail;
        /**
         * POST unless Method is called.
         */
        protected int method = Request.Method.POST;
        protected DefaultRetryPolicy retryPolicy;
        protected int successCode;

        public NetRequestBuilder(Context context) {
            // Calls getApplicationContext on the argument, so a null context throws here; the
            // application context is kept when present.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public NetRequestBuilder Url(String url) {
            this.url = url;
            return this;
        }

        public NetRequestBuilder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public NetRequestBuilder JsonArray(JSONArray array) {
            this.jsonArray = array;
            return this;
        }

        public NetRequestBuilder Success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public NetRequestBuilder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public NetRequestBuilder Method(int method) {
            this.method = method;
            return this;
        }

        public NetRequestBuilder retryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /**
         * Each call makes a new NetRequest from the builder's current fields, so one builder can
         * produce several requests.
         */
        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
