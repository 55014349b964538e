/*
 * Adapts a Volley failure on the commodity-list request to the caller's error callback.
 * onErrorResponse converts the VolleyError into a CommonResp with dealByVolleyError and passes it
 * to the wrapped CallBackErrorListener, so callers never handle Volley types.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

public final class CommodityListErrorListener implements Response.ErrorListener {
    public final CallBackErrorListener errorListener;

    public CommodityListErrorListener(CallBackErrorListener callBackErrorListener) {
        this.errorListener = callBackErrorListener;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        errorListener.onError(CommonResp.dealByVolleyError(volleyError));
    }
}
