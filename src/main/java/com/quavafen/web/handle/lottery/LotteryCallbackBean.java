/*
 * Lottery result sent back to the web page. Only signE can be read back; code and error_message
 * are write-only here.
 */
package com.quavafen.web.handle.lottery;

/**
 * 回传给网页的抽奖视频结果：code 0 成功，1 签名接口失败，2 广告加载失败，3 展示失败，4 与上次签名相同
 */
public class LotteryCallbackBean {
    private int code;
    private String error_message;
    private String signE;

    public void setCode(int code) {
        this.code = code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public String getSignE() {
        return signE;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }
}
