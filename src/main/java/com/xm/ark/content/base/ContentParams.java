/*
 * Bundles a ContentKeyConfig and a debug flag that cannot change after build and are created only
 * through the Builder; unset values stay null and false.
 */
package com.xm.ark.content.base;

public final class ContentParams {


    private ContentKeyConfig keyConfig;
    private boolean debug;

    private ContentParams() {

    }

    public ContentKeyConfig getContentKeyConfig() {
        return keyConfig;
    }


    public boolean isDebug() {
        return debug;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private ContentKeyConfig keyConfig;
        private boolean debug;

        private Builder() {
        }

        public Builder keyConfig(ContentKeyConfig keyConfig) {
            this.keyConfig = keyConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Each call returns a new instance with the builder's current values.
         */
        public ContentParams build() {
            ContentParams params = new ContentParams();
            params.keyConfig = keyConfig;
            params.debug = debug;
            return params;
        }
    }
}
