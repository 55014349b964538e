/*
 * Turns a Volley error into a single toast, and does nothing when the context or the error is
 * null.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 统一处理网络错误: 提示用户
 */
public class NetErrorHandler {

    public static void handleNetError(Context context, VolleyError error) {
        if (context == null || error == null) {
            return;
        }
        String msg;
        // Server errors show the message parsed from the reply, connection and timeout errors show
        // one fixed decoded message, and any other error shows its own message.
        if (error instanceof QuavafenServerError) {
            msg = error.getMessage();
        } else if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            msg = StringDecoder.decode("");
        } else {
            msg = error.getMessage();
        }
        // No toast when the chosen message is null or empty.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showSingleToast(context, msg);
        }
    }
}
