/*
 * Turns an order-history JSON response into the caller's callbacks. onResponse reads a JSON array
 * stored under a decoded key and passes it to the success listener, or reports a CommonResp error
 * when no array is present.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderHistoryResponseListener implements Response.Listener<JSONObject> {
    public final CallBackListener<JSONArray> successListener;

    public final CallBackErrorListener errorListener;

    public OrderHistoryResponseListener(CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener) {
        this.successListener = callBackListener;
        this.errorListener = callBackErrorListener;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(JSONObject response) {
        // optJSONArray gives null for a missing key or a non-array value, so both cases lead to
        // the error callback.
        JSONArray hisArray = response.optJSONArray(StringDecoder.decode(""));
        if (hisArray != null) {
            successListener.onSuccess(hisArray);
        } else {
            // Code -1 marks a response that arrived but holds no history array; network failures
            // are handled by OrderHistoryErrorListener instead.
            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
        }
    }
}
