/*
 * Volley error listener that passes the error on to the caller's error listener and does nothing
 * when none was given.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

/**
 * 解绑接口失败：把错误交给调用方
 */
class RefreshErrorListener implements Response.ErrorListener {

    private final Response.ErrorListener errorListener;

    RefreshErrorListener(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
