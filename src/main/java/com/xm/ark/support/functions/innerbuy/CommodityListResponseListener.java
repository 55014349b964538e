/*
 * Turns a commodity-list JSON response into the caller's callbacks. onResponse reads a JSON array
 * stored under a decoded key and hands it to the success listener, or reports a CommonResp error
 * when no array is found.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommodityListResponseListener implements Response.Listener<JSONObject> {
    public final CallBackListener<JSONArray> successListener;

    public final CallBackErrorListener errorListener;

    public CommodityListResponseListener(CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener) {
        this.successListener = callBackListener;
        this.errorListener = callBackErrorListener;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(JSONObject response) {
        // optJSONArray returns null both when the key is absent and when its value is not an
        // array, so either case takes the error branch.
        JSONArray products = response.optJSONArray(StringDecoder.decode(""));
        if (products != null) {
            successListener.onSuccess(products);
        } else {
            // Code -1 marks a response that arrived but lacks the expected array. It is separate
            // from network failures, which go through CommodityListErrorListener.
            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
        }
    }
}
