/*
 * Plain settings holder for a floating hint shown with video ads: an on/off switch, the message
 * text and a display time.
 */
package com.xm.ark.adcore.installReminder.data;

/**
 * 视频广告浮窗提示的配置
 */
public class ConfigData {
    private boolean floatingSwitch;
    private String floatingMsg;
    /**
     * Whole seconds; 0 until set.
     */
    private int floatingTime;

    public boolean isFloatingSwitch() {
        return floatingSwitch;
    }

    public void setFloatingSwitch(boolean floatingSwitch) {
        this.floatingSwitch = floatingSwitch;
    }

    public String getFloatingMsg() {
        return floatingMsg;
    }

    public void setFloatingMsg(String floatingMsg) {
        this.floatingMsg = floatingMsg;
    }

    /**
     * 显示时长（秒）
     */
    public int getFloatingTime() {
        return floatingTime;
    }

    public void setFloatingTime(int floatingTime) {
        this.floatingTime = floatingTime;
    }
}
