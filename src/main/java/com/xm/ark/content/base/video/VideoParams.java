/*
 * Holds display options and callbacks for a video content view, and has no setters of its own.
 * newBuilder fixes the content id, the Builder's chained setters record listeners and flags, and
 * build copies every Builder field into a fresh instance exposed only through getters. Unset
 * options keep the Builder defaults: all visibility flags true, dark mode false, bottom offset 0.
 */
package com.xm.ark.content.base.video;

public final class VideoParams {

    /**
     * Taken as given by newBuilder; no null or empty check happens in this class.
     */
    private String contentId;
    private boolean playVisibility;
    private boolean titleVisibility;
    private boolean bottomVisibility;
    private boolean closeVisibility;
    private boolean detailCloseVisibility;
    private boolean detailDarkMode;
    /**
     * Plain int copied unchanged from the Builder; no unit or range is enforced here.
     */
    private int detailAdBottomOffset;
    private VideoListener listener;
    private VideoClickListener clickListener;
    private VideoADExpandListener videoADExpandListener;
    private VideoExpandListener videoExpandListener;

    /**
     * Private so instances come only from Builder.build, which assigns the private fields directly
     * as a nested class may.
     */
    private VideoParams() {
    }

    /**
     * Each call yields a separate Builder whose contentId is final for its lifetime.
     */
    public static Builder newBuilder(String contentId) {
        return new Builder(contentId);
    }

    public String getContentId() {
        return contentId;
    }

    public VideoListener getListener() {
        return listener;
    }

    public VideoClickListener getClickListener() {
        return clickListener;
    }

    public VideoADExpandListener getVideoADExpandListener() {
        return videoADExpandListener;
    }

    public VideoExpandListener getVideoExpandListener() {
        return videoExpandListener;
    }

    public boolean isPlayVisibility() {
        return playVisibility;
    }

    public boolean isTitleVisibility() {
        return titleVisibility;
    }

    public boolean isBottomVisibility() {
        return bottomVisibility;
    }

    public boolean isCloseVisibility() {
        return closeVisibility;
    }

    public boolean isDetailCloseVisibility() {
        return detailCloseVisibility;
    }

    public int getDetailAdBottomOffset() {
        return detailAdBottomOffset;
    }

    public boolean isDetailDarkMode() {
        return detailDarkMode;
    }

    /**
     * Each build creates a new VideoParams from the Builder's current values, so changing the
     * Builder afterwards leaves earlier results untouched and the same Builder can produce several
     * variants.
     */
    public static class Builder {
        private final String contentId;
        private VideoListener listener;
        private VideoClickListener clickListener;
        private VideoADExpandListener videoADExpandListener;
        private VideoExpandListener videoExpandListener;
        /**
         * These defaults mean a control is shown unless a caller passes false; for example
         * newBuilder(id).build() gives all five visibility flags true and detailDarkMode false.
         */
        private boolean playVisibility = true;
        private boolean titleVisibility = true;
        private boolean bottomVisibility = true;
        private boolean detailCloseVisibility = true;
        private boolean closeVisibility = true;
        /**
         * Left at the Java default of 0 when detailAdBottomOffset is not called.
         */
        private int detailAdBottomOffset;
        private boolean detailDarkMode = false;

        private Builder(String contentId) {
            this.contentId = contentId;
        }

        /**
         * Null is stored as is, and getListener then returns null; the same holds for the other
         * three listener setters.
         */
        public Builder listener(VideoListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder clickListener(VideoClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder videoADExpandListener(VideoADExpandListener videoADExpandListener) {
            this.videoADExpandListener = videoADExpandListener;
            return this;
        }

        public Builder videoExpandListener(VideoExpandListener videoExpandListener) {
            this.videoExpandListener = videoExpandListener;
            return this;
        }

        public Builder playVisibility(boolean playVisibility) {
            this.playVisibility = playVisibility;
            return this;
        }

        public Builder titleVisibility(boolean titleVisibility) {
            this.titleVisibility = titleVisibility;
            return this;
        }

        public Builder bottomVisibility(boolean bottomVisibility) {
            this.bottomVisibility = bottomVisibility;
            return this;
        }

        public Builder detailCloseVisibility(boolean detailCloseVisibility) {
            this.detailCloseVisibility = detailCloseVisibility;
            return this;
        }

        public Builder closeVisibility(boolean closeVisibility) {
            this.closeVisibility = closeVisibility;
            return this;
        }

        public Builder detailAdBottomOffset(int detailAdBottomOffset) {
            this.detailAdBottomOffset = detailAdBottomOffset;
            return this;
        }

        public Builder detailDarkMode(boolean detailDarkMode) {
            this.detailDarkMode = detailDarkMode;
            return this;
        }

        /**
         * Copies all twelve fields one by one; a field added to VideoParams and the Builder also
         * needs a line here, or built instances keep the Java default for it.
         */
        public VideoParams build() {
            VideoParams videoParams = new VideoParams();
            videoParams.listener = listener;
            videoParams.clickListener = clickListener;
            videoParams.playVisibility = playVisibility;
            videoParams.titleVisibility = titleVisibility;
            videoParams.bottomVisibility = bottomVisibility;
            videoParams.closeVisibility = closeVisibility;
            videoParams.detailCloseVisibility = detailCloseVisibility;
            videoParams.detailAdBottomOffset = detailAdBottomOffset;
            videoParams.detailDarkMode = detailDarkMode;
            videoParams.contentId = contentId;
            videoParams.videoADExpandListener = videoADExpandListener;
            videoParams.videoExpandListener = videoExpandListener;
            return videoParams;
        }
    }
}
