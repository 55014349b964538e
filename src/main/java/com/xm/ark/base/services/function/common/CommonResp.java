/*
 * Error result holding a code and message, built directly or from a Volley error by
 * dealByVolleyError.
 */
package com.xm.ark.base.services.function.common;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.QuavafenServerError;

/**
 * 功能接口的通用错误结果
 */
public class CommonResp {

    /**
     * Used for any error not classified below, including a null error.
     */
    public static final int CODE_UNKNOWN = -1;
    /**
     * Used for Volley's no-connection and timeout errors.
     */
    public static final int CODE_NETWORK = -2;

    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 由网络错误生成: 服务端错误带其错误码, 网络不可用为 {@link #CODE_NETWORK}
     */
    public static CommonResp dealByVolleyError(VolleyError error) {
        // Checked first, so a server error keeps the code from getErrorCode rather than one of the
        // two constants.
        if (error instanceof QuavafenServerError) {
            QuavafenServerError serverError = (QuavafenServerError) error;
            return new CommonResp(serverError.getErrorCode(), serverError.getMessage());
        }
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            return new CommonResp(CODE_NETWORK, error.getMessage());
        }
        // A null error fails both instanceof checks and yields CODE_UNKNOWN with a null message
        // instead of throwing.
        return new CommonResp(CODE_UNKNOWN, error == null ? null : error.getMessage());
    }
}
