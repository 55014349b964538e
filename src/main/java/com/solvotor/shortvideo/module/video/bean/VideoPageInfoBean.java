/*
 * Serializable page info holding one long, accumulatedDuration, with a plain getter and setter.
 */
package com.solvotor.shortvideo.module.video.bean;

import java.io.Serializable;

/**
 * 视频页信息 
 */
public class VideoPageInfoBean implements Serializable {

    /**
     * Held as a long, while DurationUtils.setAccumulatedDuration takes an int, so storing it there
     * needs a narrowing cast.
     */
    private long accumulatedDuration;

    public long getAccumulatedDuration() {
        return accumulatedDuration;
    }

    public void setAccumulatedDuration(long accumulatedDuration) {
        this.accumulatedDuration = accumulatedDuration;
    }

}
