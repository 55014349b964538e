/*
 * Plain holder for settings the server sends, with one getter and one setter per field and no
 * checks or conversions. Unset numbers read as 0, unset flags as false and unset strings as null.
 * lockScreenArticle is the only field with two getters, and both return the same value.
 */
package com.xm.ark.adcore.config.data;

/**
 * SDK 全局配置（服务端下发）
 */
public class ConfigBean {

    /**
     * The show and click counts are stored exactly as given; nothing here limits them, resets them
     * or links them to each other.
     */
    private int adShowCount;
    private int adClickCount;
    /**
     * String fields stay null until set; callers must handle null because no empty-string default
     * is applied.
     */
    private String curCity;
    private int downloadRateNumber;
    private String floatingDraw;
    private String floatingDrawMsg;
    /**
     * lockScreenStyle and lockScreenArticle are the same two values that IConfigCallback.onResult
     * takes.
     */
    private int lockScreenStyle;
    private boolean lockScreenArticle;
    /**
     * The interval is a bare int with no unit conversion or range check, and it is 0 when the
     * server sends nothing.
     */
    private int turnTablePopInterval;
    /**
     * The three boolean switches below are off unless a setter turns them on.
     */
    private boolean errorCollection;
    private boolean idiomAnimation;
    private boolean idiomPopNewStyle;

    public int getAdShowCount() {
        return adShowCount;
    }

    public void setAdShowCount(int adShowCount) {
        this.adShowCount = adShowCount;
    }

    public int getAdClickCount() {
        return adClickCount;
    }

    public void setAdClickCount(int adClickCount) {
        this.adClickCount = adClickCount;
    }

    public String getCurCity() {
        return curCity;
    }

    public void setCurCity(String curCity) {
        this.curCity = curCity;
    }

    public int getDownloadRateNumber() {
        return downloadRateNumber;
    }

    public void setDownloadRateNumber(int downloadRateNumber) {
        this.downloadRateNumber = downloadRateNumber;
    }

    public String getFloatingDraw() {
        return floatingDraw;
    }

    public void setFloatingDraw(String floatingDraw) {
        this.floatingDraw = floatingDraw;
    }

    public String getFloatingDrawMsg() {
        return floatingDrawMsg;
    }

    public void setFloatingDrawMsg(String floatingDrawMsg) {
        this.floatingDrawMsg = floatingDrawMsg;
    }

    public int getLockScreenStyle() {
        return lockScreenStyle;
    }

    public void setLockScreenStyle(int lockScreenStyle) {
        this.lockScreenStyle = lockScreenStyle;
    }

    /**
     * Returns the same field as isLockScreenArticle, so setLockScreenArticle changes the result of
     * both.
     */
    public boolean getLockScreenArticle() {
        return lockScreenArticle;
    }

    public boolean isLockScreenArticle() {
        return lockScreenArticle;
    }

    public void setLockScreenArticle(boolean lockScreenArticle) {
        this.lockScreenArticle = lockScreenArticle;
    }

    public int getTurnTablePopInterval() {
        return turnTablePopInterval;
    }

    public void setTurnTablePopInterval(int turnTablePopInterval) {
        this.turnTablePopInterval = turnTablePopInterval;
    }

    public boolean isErrorCollection() {
        return errorCollection;
    }

    public void setErrorCollection(boolean errorCollection) {
        this.errorCollection = errorCollection;
    }

    public boolean isIdiomAnimation() {
        return idiomAnimation;
    }

    public void setIdiomAnimation(boolean idiomAnimation) {
        this.idiomAnimation = idiomAnimation;
    }

    public boolean isIdiomPopNewStyle() {
        return idiomPopNewStyle;
    }

    public void setIdiomPopNewStyle(boolean idiomPopNewStyle) {
        this.idiomPopNewStyle = idiomPopNewStyle;
    }
}
