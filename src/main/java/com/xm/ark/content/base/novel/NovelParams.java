/*
 * Holds the settings for opening one piece of novel content: the content id, an optional user id,
 * a listener and whether the account is handled automatically. Instances come only from the nested
 * Builder, which copies its fields in build(), and the auto-account flag starts true until a user
 * id is given.
 */
package com.xm.ark.content.base.novel;

public final class NovelParams {
    private String contentId;
    private String userId;
    private NovelListener listener;
    private boolean autoAccount;

    /**
     * Private so that instances are made only by Builder.build().
     */
    private NovelParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public String getUserId() {
        return userId;
    }

    public NovelListener getListener() {
        return listener;
    }

    public NovelDetailListener getDetailListener() {
        return null;
    }

    public boolean isAutoAccount() {
        return autoAccount;
    }

    public static Builder newBuilder(String contentId) {
        return new Builder(contentId);
    }

    public static class Builder {
        private final String contentId;
        private String userId;
        private NovelListener listener;
        /**
         * True by default, so a builder that never receives a user id builds params with
         * auto-account on.
         */
        private boolean autoAccount = true;

        private Builder(String contentId) {
            this.contentId = contentId;
        }

        /**
         * Each call copies the builder's current fields into a new instance, so one builder can
         * produce several independent params objects.
         */
        public NovelParams build() {
            NovelParams params = new NovelParams();
            params.listener = listener;
            params.contentId = contentId;
            params.userId = userId;
            params.autoAccount = autoAccount;
            return params;
        }

        public Builder listener(NovelListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            // Supplying any user id, even null, switches auto-account off for every later build.
            this.autoAccount = false;
            return this;
        }
    }
}
