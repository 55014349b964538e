/*
 * Sends a Volley GET whose query string is built from a JSON object and whose response arrives as
 * text. request builds the URL and wraps both listeners with the request URL as tag. It then sets
 * a 30-second no-retry policy and adds the request to NetWorker's shared queue.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * GET 请求: 参数拼在地址后面, 回调返回的文本
 */
public class GETNetRequest {

    protected final Context mContext;
    protected final String mRequestUrl;
    protected final JSONObject mRequestData;
    protected Response.Listener<String> mListener;
    protected Response.ErrorListener mErrorListener;

    public GETNetRequest(Context context, String url, JSONObject requestData,
                         Response.Listener<String> listener, Response.ErrorListener errorListener) {
        mContext = context;
        mRequestUrl = url;
        mRequestData = requestData;
        mListener = listener;
        mErrorListener = errorListener;
    }

    public void request() {
        String tag = mRequestUrl;
        Request<String> request = new StringRequest(Request.Method.GET, buildUrl(),
                new GetResponseListener(this, tag), new GetErrorListener(this, tag));
        // Timeout 30000 ms, zero retries, backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        NetWorker.getRequestQueue(mContext).add(request);
    }

    private String buildUrl() {
        // With no data or no URL, the URL is used unchanged.
        if (mRequestData == null || mRequestUrl == null) {
            return mRequestUrl;
        }
        Uri.Builder builder = Uri.parse(mRequestUrl).buildUpon();
        Iterator<String> keys = mRequestData.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            builder.appendQueryParameter(key, mRequestData.optString(key));
        }
        return builder.build().toString();
    }
}
