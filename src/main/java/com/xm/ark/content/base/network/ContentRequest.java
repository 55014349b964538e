/*
 * Wraps a RequestData so that its RequestHelper reports results back to this object. On success,
 * the builder's own listener gets the raw JSON, and if a converter is set, its result goes to the
 * success listener; both are posted to the UI thread. On error, the error is mapped to a localized
 * message, given to the builder's listener and the fail listener on the UI thread, and reported to
 * statistics. requestAfterLogin makes sure a user id exists before sending.
 */
package com.xm.ark.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.R;
import com.xm.ark.content.base.module.IContentBaseModule;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.content.base.utils.ThreadCompat;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestData;
import unnamed.RequestHelper;
import unnamed.ResponseConverter;

public final class ContentRequest<T> extends NetRequest implements Response.Listener<JSONObject>, Response.ErrorListener {

    private final Response.Listener<JSONObject> baseListener;
    private final Response.ErrorListener baseErrorListener;

    private ResponseConverter<T, JSONObject> responseConverter;
    private Response.Listener<T> successListener;
    private Response.ErrorListener failListener;

    private final RequestHelper requestHelper;

    private String header;

    /**
     * super must run first so that mListener and mErrorListener exist to be captured. The helper
     * is then pointed at this object, so every result passes through the overrides below.
     */
    public ContentRequest(RequestData request) {
        super(request.builder);
        requestHelper = new RequestHelper(request);

        baseListener = mListener;
        baseErrorListener = mErrorListener;

        requestHelper.setListener(this);
        requestHelper.setErrorListener(this);
    }

    /**
     * The return type is ContentRequest<?>, so chaining success after fail loses T. Call success
     * first.
     */
    public ContentRequest<?> fail(Response.ErrorListener listener) {
        failListener = listener;
        return this;
    }

    public ContentRequest<T> success(Response.Listener<T> success) {
        successListener = success;
        return this;
    }

    public ContentRequest<T> setResponseConverter(ResponseConverter<T, JSONObject> responseConverter) {
        this.responseConverter = responseConverter;
        return this;
    }

    /**
     * If the user service lookup throws, the method only logs and returns. No listener is
     * notified.
     */
    public final void requestAfterLogin() {
        IUserService userService = null;
        try {
            userService = ModuleService.getService(IUserService.class);
        } catch (Exception e) {
            ContentLog.developD(StringDecoder.decode(""));
            return;
        }

        WxUserLoginResult userLoginResult = userService.getWxUserInfo();
        String userId = userLoginResult == null ? null : userLoginResult.getUserId();
        // With no user id, it logs in first. A login failure is routed through onErrorResponse, so
        // the fail listeners see it.
        if (TextUtils.isEmpty(userId)) {
            userService.loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                @Override
                public void onResponse(WxUserLoginResult response) {
                    requestOkHttp();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ContentRequest.this.onErrorResponse(error);
                }
            });
        } else {
            requestOkHttp();
        }
    }

    public final void requestOkHttp() {
        requestHelper.request();
    }

    public final void cancel() {
        requestHelper.cancel();
    }

    @Override
    public String transformHearer(boolean auth) throws JSONException {
        header = requestHelper.transformHearer(auth);
        return header;
    }

    @Override
    public JSONObject transformJson() {
        return requestHelper.transformJson();
    }

    @Override
    public void onResponse(final JSONObject response) {
        if (baseListener != null) {
            ThreadCompat.runInUi(new Runnable() {
                @Override
                public void run() {
                    baseListener.onResponse(response);
                }
            });
        }

        if (responseConverter != null) {
            // The converter runs on the thread that delivered the response, and only its result is
            // posted to the UI thread. Without a converter, successListener is never called.
            final T result = responseConverter.onResponse(response);

            if (successListener != null) {
                ThreadCompat.runInUi(new Runnable() {
                    @Override
                    public void run() {
                        successListener.onResponse(result);
                    }
                });
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Context context = com.xm.ark.content.base.module.Module.get(IContentBaseModule.class).getApplicationContent();

        // NoConnectionError is a subclass of Volley's NetworkError, so it must be tested first.
        // Any other error type passes through unchanged.
        if (error == null) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }
        final VolleyError finalError = error;
        ThreadCompat.runInUi(new Runnable() {
            @Override
            public void run() {
                if (baseErrorListener != null) {
                    baseErrorListener.onErrorResponse(finalError);
                }
                if (failListener != null) {
                    failListener.onErrorResponse(finalError);
                }
            }
        });

        // Sent from the calling thread, not from the UI runnable. The body is the request data if
        // present, else the request array, else an empty string.
        ContentStatistics.newRequest(StringDecoder.decode(""))
                .put(StringDecoder.decode(""), mRequestData == null ? (mRequestArray == null ? "" : mRequestArray.toString()) : mRequestData.toString())
                .put(StringDecoder.decode(""), mRequestUrl)
                .put(StringDecoder.decode(""), finalError.getMessage())
                .put(StringDecoder.decode(""), header)
                .request();
    }
}
