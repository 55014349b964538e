/*
 * Carries the settings for an information content request, built through a nested Builder.
 * newBuilder(contentId) starts from defaults, while the instance newBuilder copies an existing
 * object's values so a caller can change a few and build again. build copies every builder field
 * into a new InfoParams, and each built object is otherwise read-only except for
 * setInfoExpandListener. Listener references are shared rather than copied between the builder and
 * the objects it builds.
 */
package com.xm.ark.content.base.info;

import com.solvotor.shortvideo.StringDecoder;

/**
 * Describe：资讯参数
 */
public final class InfoParams {

    public static Builder newBuilder(String contentId) {
        return new Builder(contentId);
    }

    public static class Builder {
        private final String contentId;
        private InfoListener listener;
        private InfoExpandListener infoExpandListener;
        private boolean darkMode;
        /**
         * Default for localCity, which the copy constructor and the localCity setter overwrite.
         */
        private String localCity = StringDecoder.decode("");
        /**
         * Default of 10 for pageSize. No setter here checks the range, so zero or negative values
         * pass through to getPageSize unchanged.
         */
        private int pageSize = 10;
        /**
         * Default of 10 * 1000, which is 10000.
         */
        private int requestTimeout = 10 * 1000;
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        /**
         * Off by default. It is copied unchanged to isLsShowEnable.
         */
        private boolean lsShowEnable = false;

        private Builder(String contentId) {
            this.contentId = contentId;
        }

        /**
         * Copies all nine fields, including contentId. A builder made this way therefore rebuilds
         * an object for the same content unless other fields are changed.
         */
        public Builder(InfoParams params) {
            this.contentId = params.contentId;
            this.listener = params.listener;
            this.infoExpandListener = params.infoExpandListener;
            this.darkMode = params.darkMode;
            this.localCity = params.localCity;
            this.pageSize = params.pageSize;
            this.requestTimeout = params.requestTimeout;
            this.textSize = params.textSize;
            this.lsShowEnable = params.lsShowEnable;
        }

        public Builder listener(InfoListener val) {
            this.listener = val;
            return this;
        }

        public Builder infoExpandListener(InfoExpandListener infoExpandListener) {
            this.infoExpandListener = infoExpandListener;
            return this;
        }

        public Builder darkMode(boolean val) {
            this.darkMode = val;
            return this;
        }

        public Builder localCity(String val) {
            this.localCity = val;
            return this;
        }

        /**
         * Accepts the index and discards it. InfoParams has no page index field, so this call has
         * no effect on the built object.
         */
        @Deprecated
        public Builder pageIndex(int index) {
            return this;
        }

        public Builder pageSize(int val) {
            this.pageSize = val;
            return this;
        }

        public Builder requestTimeout(int val) {
            this.requestTimeout = val;
            return this;
        }

        public Builder textSize(InfoTextSize textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder lsShowEnable(boolean val) {
            this.lsShowEnable = val;
            return this;
        }

        /**
         * Each call creates a fresh InfoParams, so one builder can produce several independent
         * objects. Later setter calls do not change objects already built.
         */
        public InfoParams build() {
            InfoParams infoParams = new InfoParams(contentId);
            infoParams.listener = listener;
            infoParams.darkMode = darkMode;
            infoParams.localCity = localCity;
            infoParams.pageSize = pageSize;
            infoParams.requestTimeout = requestTimeout;
            infoParams.textSize = textSize;
            infoParams.lsShowEnable = lsShowEnable;
            infoParams.infoExpandListener = infoExpandListener;
            return infoParams;
        }
    }

    /**
     * Final and set only through a builder constructor, so an object's content id never changes
     * after build.
     */
    private final String contentId;
    private InfoListener listener;
    private InfoExpandListener infoExpandListener;
    private boolean darkMode;
    private String localCity;
    private int pageSize;
    private int requestTimeout;
    private InfoTextSize textSize;
    private boolean lsShowEnable;

    private InfoParams(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public InfoListener getListener() {
        return listener;
    }

    public InfoExpandListener getInfoExpandListener() {
        return infoExpandListener;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public String getLocalCity() {
        return localCity;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public InfoTextSize getTextSize() {
        return textSize;
    }

    public boolean isLsShowEnable() {
        return lsShowEnable;
    }

    /**
     * Lets a caller derive a modified copy, for example newBuilder().darkMode(true).build(), while
     * leaving this object untouched.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * The only field that can change after build. Copies made earlier through newBuilder keep the
     * listener they were given.
     */
    public void setInfoExpandListener(InfoExpandListener infoExpandListener) {
        this.infoExpandListener = infoExpandListener;
    }
}
