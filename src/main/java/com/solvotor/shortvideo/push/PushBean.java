/*
 * Serializable push rule holding an id, start and end time strings, a show count, a show interval,
 * a jump config string and an image URL, each with a plain getter and setter.
 */
package com.solvotor.shortvideo.push;

import java.io.Serializable;

/**
 * 顶部推送规则：生效时间段、展示次数与间隔（分钟）、跳转与图片
 */
public class PushBean implements Serializable {

    private int id;
    /**
     * Start and end are raw strings; nothing here parses them or checks that start comes before
     * end.
     */
    private String startTime;
    private String endTime;
    /**
     * 0 is also the default when unset, so a zero limit reads the same as a missing one.
     */
    private int showTimes;
    /**
     * The class comment puts this in minutes, so converting to milliseconds multiplies by 60000: 5
     * becomes 300000.
     */
    private long showInterval;
    private String jumpConfig;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public long getShowInterval() {
        return showInterval;
    }

    public void setShowInterval(long showInterval) {
        this.showInterval = showInterval;
    }

    public String getJumpConfig() {
        return jumpConfig;
    }

    public void setJumpConfig(String jumpConfig) {
        this.jumpConfig = jumpConfig;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
