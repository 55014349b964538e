/*
 * Result the ecpm pages send back to the web side; the code meanings are in the class comment.
 */
package com.quavafen.web.handle.ecpm.model;

/**
 * 回传给网页的激励视频结果：code 0 成功，1 签名接口失败，2 广告加载失败，3 展示失败，4 与上次签名相同
 */
public class EcpmCallbackBean {
    private int code;
    /**
     * The getter keeps the underscore, so a getter-based JSON serializer emits the key as
     * error_message.
     */
    private String error_message;
    private double ecpm;
    private String signE;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getSignE() {
        return signE;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }
}
