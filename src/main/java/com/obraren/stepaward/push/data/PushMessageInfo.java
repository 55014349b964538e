/*
 * Plain data holder for one push message with getters and setters; MessageComparator sorts
 * messages by its passThrough and responseType.
 */
package com.obraren.stepaward.push.data;

/**
 * 一条推送消息：passThrough 为 0 时点击后跳转，responseType 0 为路由地址、1 为广告/小游戏协议，responseParams 为跳转参数
 */
public class PushMessageInfo {
    /**
     * Unset int fields default to 0, so a message whose passThrough was never set sorts among the
     * first under MessageComparator.
     */
    private int passThrough;
    private int responseType;
    private String responseParams;

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public int getResponseType() {
        return responseType;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public String getResponseParams() {
        return responseParams;
    }

    public void setResponseParams(String responseParams) {
        this.responseParams = responseParams;
    }

    @Override
    public String toString() {
        // responseParams is printed in quotes and appears as null when it is unset.
        return "PushMessageInfo{passThrough=" + passThrough
                + ", responseType=" + responseType
                + ", responseParams='" + responseParams + '\'' + '}';
    }
}
