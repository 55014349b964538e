/*
 * Serializable result of a WeChat authorization: a result code, an error message, open and union
 * ids, and a nested UserInfo with nickname and icon URL. isSuccess derives success from the code
 * alone; the other fields are stored as given.
 */
package com.xm.ark.base.beans.wx;

import java.io.Serializable;

/**
 * 微信授权结果
 */
public class WxLoginResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private int resultCode;
    private String errMsg;
    private String openId;
    private String unionId;
    /**
     * May be null even when isSuccess is true, since nothing links the two.
     */
    private UserInfo userInfo;

    /**
     * Success means resultCode 0 only. For example, -2 and 1 both give false, and a fresh object
     * with no code set reports true because an int field defaults to 0.
     */
    public boolean isSuccess() {
        return resultCode == 0;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 微信用户资料
     */
    public static class UserInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String nickName;
        private String iconUrl;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
