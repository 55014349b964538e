/*
 * Volley error carrying a server reply code and message. getMessage returns the message stored
 * here, not one given to the base class, and is null until setMessage runs.
 */
package com.xm.ark.base.net;

import com.android.volley.VolleyError;

/**
 * 服务器返回的业务错误
 */
public class QuavafenServerError extends VolleyError {

    private int errorCode;
    private String message;

    public QuavafenServerError() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
