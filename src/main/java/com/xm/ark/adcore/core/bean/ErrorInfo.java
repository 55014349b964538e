/*
 * Mutable code-and-message pair describing an ad error, built either empty or with both values.
 * toString builds its text through StringHelper, appending the code and then the message together
 * with a single quote and a closing brace.
 */
package com.xm.ark.adcore.core.bean;

import androidx.annotation.Keep;

import com.solvotor.shortvideo.StringDecoder;

import unnamed.StringHelper;

@Keep
public class ErrorInfo {
    @Keep
    private String message;
    @Keep
    private int code;

    @Keep
    public int getCode() {
        return code;
    }

    @Keep
    public String getMessage() {
        return message;
    }

    @Keep
    public void setCode(int code) {
        this.code = code;
    }

    @Keep
    public void setMessage(String message) {
        this.message = message;
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Leaves code at 0 and message null until the setters are called.
     */
    public ErrorInfo() {

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringHelper.appendIntAndDecoded(sb, code, "");
        return StringHelper.appendTwoChars(sb, message, '\'', '}');
    }
}
