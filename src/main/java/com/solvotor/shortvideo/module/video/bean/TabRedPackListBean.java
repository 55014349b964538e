/*
 * Serializable list of cash red packets. The outer bean holds a list of nested PackageListBean
 * entries. Each entry carries an id, a title, today's answer progress, two open-state flags and an
 * expiry in seconds. Every member is a plain getter or setter, and no field is checked against
 * another.
 */
package com.solvotor.shortvideo.module.video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 每日现金红包列表
 */
public class TabRedPackListBean implements Serializable {

    /**
     * Null until set; callers must tell null apart from an empty list.
     */
    private List<PackageListBean> packageList;

    public List<PackageListBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        this.packageList = packageList;
    }

    /**
     * 一个红包：今天已答对/需答对题数，是否可开、是否已开，开启后的剩余有效秒数
     */
    public static class PackageListBean implements Serializable {

        private int packageConfigId;
        private String title;
        /**
         * Progress pair: todayTrueAnswerCount 3 with todayNeedTrueAnswerCount 5 means two more
         * correct answers. Nothing here derives enableOpen from these counts, so the sender must
         * set that flag.
         */
        private int todayTrueAnswerCount;
        private int todayNeedTrueAnswerCount;
        /**
         * enableOpen and hasOpen are independent booleans, and nothing here keeps them consistent
         * with each other.
         */
        private boolean enableOpen;
        private boolean hasOpen;
        /**
         * A long, so large second counts do not overflow. Converting to milliseconds multiplies by
         * 1000, so 90 becomes 90000.
         */
        private long expireSecond;

        public int getPackageConfigId() {
            return packageConfigId;
        }

        public void setPackageConfigId(int packageConfigId) {
            this.packageConfigId = packageConfigId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTodayTrueAnswerCount() {
            return todayTrueAnswerCount;
        }

        public void setTodayTrueAnswerCount(int todayTrueAnswerCount) {
            this.todayTrueAnswerCount = todayTrueAnswerCount;
        }

        public int getTodayNeedTrueAnswerCount() {
            return todayNeedTrueAnswerCount;
        }

        public void setTodayNeedTrueAnswerCount(int todayNeedTrueAnswerCount) {
            this.todayNeedTrueAnswerCount = todayNeedTrueAnswerCount;
        }

        public boolean isEnableOpen() {
            return enableOpen;
        }

        public void setEnableOpen(boolean enableOpen) {
            this.enableOpen = enableOpen;
        }

        /**
         * Under JavaBeans boolean naming this getter exposes the property hasOpen.
         */
        public boolean isHasOpen() {
            return hasOpen;
        }

        public void setHasOpen(boolean hasOpen) {
            this.hasOpen = hasOpen;
        }

        public long getExpireSecond() {
            return expireSecond;
        }

        public void setExpireSecond(long expireSecond) {
            this.expireSecond = expireSecond;
        }
    }
}
