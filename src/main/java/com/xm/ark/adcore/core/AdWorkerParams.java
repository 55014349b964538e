/*
 * Mutable holder for per-request ad worker options: container, scene, tips text, splash animation
 * flag, draw-video button colors and event data. Each setter stores its value as given, and the
 * array and JSON object are kept by reference rather than copied. Values left unset read as null,
 * false or 0.
 */
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * 广告请求的附加参数（展示容器、场景、样式）
 */
public class AdWorkerParams {

    /**
     * Null until set; this class never creates a container of its own.
     */
    private ViewGroup bannerContainer;
    private String adScene;
    private String videoTips;
    private boolean shouldShowTTSplashAnim;
    /**
     * Stored by reference, so changing the array after the set call also changes what the getter
     * returns.
     */
    private int[] drawVideoBtnColors;
    /**
     * Defaults to 0 when never set.
     */
    private int drawVideoBtnTextColor;
    /**
     * Kept by reference; later edits the caller makes to the object show through the getter.
     */
    private JSONObject eventDataJsonObject;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public void setVideoTips(String videoTips) {
        this.videoTips = videoTips;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    public void setShouldShowTTSplashAnim(boolean shouldShowTTSplashAnim) {
        this.shouldShowTTSplashAnim = shouldShowTTSplashAnim;
    }

    public int[] getDrawVideoBtnColors() {
        return drawVideoBtnColors;
    }

    public void setDrawVideoBtnColors(int[] drawVideoBtnColors) {
        this.drawVideoBtnColors = drawVideoBtnColors;
    }

    public int getDrawVideoBtnTextColor() {
        return drawVideoBtnTextColor;
    }

    public void setDrawVideoBtnTextColor(int drawVideoBtnTextColor) {
        this.drawVideoBtnTextColor = drawVideoBtnTextColor;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
    }
}
