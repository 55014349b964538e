/*
 * Turns a string reply into a JSONObject before passing it to the success listener, and routes
 * parse failures to the error listener wrapped as a VolleyError.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParsingListener implements Response.Listener {
    public final Response.Listener successListener;
    public final Response.ErrorListener errorListener;

    public JsonParsingListener(Response.Listener response, Response.ErrorListener errorListener) {
        this.successListener = response;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        int status = SecurityNetRequest.SecurityJsonObjectRequest.STATUS_SUCCESS;
        // With no success listener the reply is neither parsed nor reported, so the error listener
        // is not called either.
        if (this.successListener != null) {
            try {
                this.successListener.onResponse(new JSONObject(json));
            } catch (JSONException e) {
                this.errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }
}
