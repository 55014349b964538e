/*
 * Holds a reminder time string and a list of per-item reminder texts, as plain getters and setters
 * with no parsing or validation; both fields stay null until set.
 */
package com.tools.base.web;

import java.util.List;

/**
 * 日历提醒配置：提醒时间 "时:分"，以及逐日的提醒文字
 */
public class CalendarBaseBean {
    private String calendarTime;
    private List<CalendarItem> calendarList;

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<CalendarItem> getCalendarList() {
        return calendarList;
    }

    public void setCalendarList(List<CalendarItem> calendarList) {
        this.calendarList = calendarList;
    }

    public static class CalendarItem {
        private String calendarText;

        public String getCalendarText() {
            return calendarText;
        }

        public void setCalendarText(String calendarText) {
            this.calendarText = calendarText;
        }
    }
}
