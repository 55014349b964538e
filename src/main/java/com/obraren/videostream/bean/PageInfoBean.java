/*
 * Data holder for one page of the video list; records stays null until set.
 */
package com.obraren.videostream.bean;

import java.util.List;

/**
 * 视频列表的一页
 */
public class PageInfoBean {
    private List<VideoBean> records;

    public List<VideoBean> getRecords() {
        return records;
    }

    public void setRecords(List<VideoBean> records) {
        this.records = records;
    }
}
