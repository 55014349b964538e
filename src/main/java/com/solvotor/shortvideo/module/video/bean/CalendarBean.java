/*
 * Serializable reminder setup: one time string plus a list of nested entries, each holding one
 * text string.
 */
package com.solvotor.shortvideo.module.video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 日历提醒配置：提醒时间（时:分）与每天一条的提醒文案
 */
public class CalendarBean implements Serializable {

    /**
     * Kept as a raw string; nothing here parses it or checks its format.
     */
    private String calendarTime;
    /**
     * Null until set, so readers must check it before iterating.
     */
    private List<CalendarListBean> calendarList;

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public List<CalendarListBean> getCalendarList() {
        return calendarList;
    }

    public void setCalendarList(List<CalendarListBean> calendarList) {
        this.calendarList = calendarList;
    }

    /**
     * Static nested and Serializable itself, so entries can be built without a CalendarBean and
     * the list serializes with its parent.
     */
    public static class CalendarListBean implements Serializable {

        private String calendarText;

        public String getCalendarText() {
            return calendarText;
        }

        public void setCalendarText(String calendarText) {
            this.calendarText = calendarText;
        }
    }
}
