/*
 * Turns Volley error callbacks into ICommonRequestListener failures.
 */
package com.xm.ark.adcore.config;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

public final class VolleyErrorAdapter implements Response.ErrorListener {

    public final  ICommonRequestListener listener;

    public VolleyErrorAdapter(ICommonRequestListener listener){
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Only the message is passed on, and it may be null.
        NetRequestNotify.error(listener, error.getMessage());
    }
}
