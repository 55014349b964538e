/*
 * Wraps a Volley JSON request built on NetRequest, whose settings come from the nested builder.
 * createRequest makes a gzip JSON request whose success and error callbacks log through NetLogger
 * and then forward to the base listener fields. The constructor installs mListener so that a
 * success reaches finalListener first, with the last JSON produced by transformJson, and then
 * successListener, with the server response. transformJson records each result so that
 * finalListener can see what the request carried.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.QuavafenJsonObjectGzipRequest;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public final class JsonNetRequest extends NetRequest {

    private final Response.Listener<JSONObject> successListener;
    private final Response.Listener<JSONObject> finalListener;

    /**
     * Written by transformJson and read by mListener; it is null if no transform ran before a
     * response arrives.
     */
    private JSONObject lastTransformedJson;

    protected JsonNetRequest(JsonRequestBuilder builder) {
        super(builder.requestBuilder);
        successListener = builder.successListener;
        finalListener = builder.finalListener;

        // Order matters here: finalListener receives lastTransformedJson rather than the response,
        // and only after that does successListener receive the response.
        mListener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONObject result = (JSONObject) response;
                if (finalListener != null) {
                    finalListener.onResponse(lastTransformedJson);
                }
                if (successListener != null) {
                    successListener.onResponse(result);
                }
            }
        };
    }

    @Override
    protected Request<?> createRequest(String url, JSONObject json) {
        // Both callbacks read mListener and mErrorListener when they fire, not when the request is
        // created.
        Request<JSONObject> request = new QuavafenJsonObjectGzipRequest(mMethod, mRequestUrl, json, url
                , new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (null != mRequestData) {
                    mRequestData.toString();
                }
                NetLogger.log("", "",
                        "", "");
                if (null != response)
                    response.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Without a listener, a successful response is dropped after logging.
                if (mListener != null) {
                    mListener.onResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (null != mRequestData) {
                    mRequestData.toString();
                }
                NetLogger.log("", "",
                        "", "");
                if (null != error)
                    error.getMessage();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Forwards the VolleyError unchanged; with no error listener the failure ends
                // after logging.
                if (mErrorListener != null) {
                    mErrorListener.onErrorResponse(error);
                }
            }
        }, mSuccessCode);
        // A retry policy already set on the base takes precedence; otherwise a 30000 ms timeout, 0
        // retries and a backoff multiplier of 1.0 give one attempt lasting up to 30 s.
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (null != mRequestArray) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            mRequestArray.toString();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (null != mRequestData) {
                mRequestData.toString();
            }
        }
        NetLogger.log("", "",
                "", "");
        return request;
    }

    @Override
    protected JSONObject transformJson() {
        // Each call overwrites the stored value, so mListener always passes the most recent
        // transform to finalListener.
        lastTransformedJson = super.transformJson();
        return lastTransformedJson;
    }

    /**
     * Collects base settings in a NetRequestBuilder and keeps the two JSON listeners itself; the
     * JsonNetRequest constructor reads them all, so set them before constructing.
     */
    public static class JsonRequestBuilder {
        private final NetRequestBuilder requestBuilder;
        private Response.Listener<JSONObject> successListener;
        private Response.Listener<JSONObject> finalListener;

        public JsonRequestBuilder(Context context) {
            requestBuilder = NetRequest.requestBuilder(context);
        }

        /**
         * Delegates to the wrapped builder; this class does not keep the error listener.
         */
        public JsonRequestBuilder withErrorListener(Response.ErrorListener errorListeners) {
            requestBuilder.Fail(errorListeners);
            return this;
        }

        public JsonRequestBuilder setSuccessListener(Response.Listener<JSONObject> listener) {
            this.successListener = listener;
            return this;
        }

        public JsonRequestBuilder withUrl(String url) {
            requestBuilder.Url(url);
            return this;
        }

        public JsonRequestBuilder withJson(JSONObject requestJson) {
            this.requestBuilder.Json(requestJson);
            return this;
        }

        public JsonRequestBuilder withMethod(int method) {
            this.requestBuilder.Method(method);
            return this;
        }

        /**
         * Package-private, so only code in this package can attach the final listener.
         */
        JsonRequestBuilder setFinalListener(Response.Listener<JSONObject> finalListener) {
            this.finalListener = finalListener;
            return this;
        }

    }

}
