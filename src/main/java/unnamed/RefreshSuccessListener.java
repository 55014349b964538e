/*
 * Turns a Volley JSON reply into a WxUserLoginResult with fastjson and hands it to the caller's
 * listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

/**
 * 解绑接口成功：把返回的账号信息转为登录结果交给调用方
 */
class RefreshSuccessListener implements Response.Listener<JSONObject> {

    private final Response.Listener<WxUserLoginResult> successListener;

    RefreshSuccessListener(Response.Listener<WxUserLoginResult> successListener) {
        this.successListener = successListener;
    }

    @Override
    public void onResponse(JSONObject response) {
        // With no listener the method returns before parsing. A null reply reaches the listener as
        // a null result.
        if (successListener == null) {
            return;
        }
        WxUserLoginResult result = response == null ? null
                : JSON.parseObject(response.toString(), WxUserLoginResult.class);
        successListener.onResponse(result);
    }
}
