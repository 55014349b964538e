/*
 * Plain holder pairing a user id with an auth code; both stay null until their setters run.
 */
package com.xm.ark.base.beans.ali;

/**
 * 支付宝授权结果
 */
public class AliLoginResult {
    private String userId;
    private String authCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
