/*
 * Holds per-platform keys set once through a Builder; the class has no setters. Each getter passes
 * its stored value and two decoded identifiers to ContentPlatformKeyManager and returns whatever
 * that manager gives back, so the returned value may differ from the one built. The builder copies
 * all eight fields in build and leaves any unset key null.
 */
package com.xm.ark.content.base;

import com.solvotor.shortvideo.StringDecoder;

public final class ContentKeyConfig {
    private String xiaomanAppKey;
    private String xiaomanSecretKey;
    private String xiaomanSceneAppKey;
    private String xiaomanSceneSecretKey;

    private String csjPartner;
    private String csjAppId;
    private String csjSecureKey;
    private String jxwToken;

    /**
     * Private, so instances come only from Builder.build.
     */
    private ContentKeyConfig() {

    }


    public String getCsjAppId() {
        // The getter picks the manager accessor by kind of key: getAppId here, getAppPartner for
        // the partner, getAppSecureKey for secure and secret keys, and getAppKey for app keys.
        return ContentPlatformKeyManager.getInstance().getAppId(StringDecoder.decode(""), StringDecoder.decode(""), csjAppId);
    }


    public String getCsjPartner() {
        return ContentPlatformKeyManager.getInstance().getAppPartner(StringDecoder.decode(""), StringDecoder.decode(""), csjPartner);
    }

    public String getCsjSecureKey() {
        return ContentPlatformKeyManager.getInstance().getAppSecureKey(StringDecoder.decode(""), StringDecoder.decode(""), csjSecureKey);
    }

    public String getJuxiangwanToken() {
        // The jxwToken goes through getAppKey, the same accessor used for app keys.
        return ContentPlatformKeyManager.getInstance().getAppKey(StringDecoder.decode(""), StringDecoder.decode(""), jxwToken);
    }

    public String getXiaomanContentAppKey() {
        return ContentPlatformKeyManager.getInstance().getAppKey(StringDecoder.decode(""), StringDecoder.decode(""), xiaomanAppKey);
    }

    public String getXiaomanContentSecretKey() {
        return ContentPlatformKeyManager.getInstance().getAppSecureKey(StringDecoder.decode(""), StringDecoder.decode(""), xiaomanSecretKey);
    }

    public String getXiaomanSceneAppKey() {
        return ContentPlatformKeyManager.getInstance().getAppKey(StringDecoder.decode(""), StringDecoder.decode(""), xiaomanSceneAppKey);
    }

    public String getXiaomanSceneSecretKey() {
        return ContentPlatformKeyManager.getInstance().getAppSecureKey(StringDecoder.decode(""), StringDecoder.decode(""), xiaomanSceneSecretKey);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Every setter returns the builder for chaining; setting a field twice keeps the last value.
     */
    public static class Builder {
        private String xiaomanAppKey;
        private String xiaomanSecretKey;
        private String xiaomanSceneAppKey;
        private String xiaomanSceneSecretKey;

        private String csjPartner;
        private String csjAppId;
        private String csjSecureKey;
        private String jxwToken;

        private Builder() {
        }

        public Builder xiaomanAppKey(String xiaomanAppKey) {
            this.xiaomanAppKey = xiaomanAppKey;
            return this;
        }

        public Builder xiaomanSecretKey(String xiaomanSecretKey) {
            this.xiaomanSecretKey = xiaomanSecretKey;
            return this;
        }

        public Builder xiaomanSceneAppKey(String xiaomanSceneAppKey) {
            this.xiaomanSceneAppKey = xiaomanSceneAppKey;
            return this;
        }

        public Builder xiaomanSceneSecretKey(String xiaomanSceneSecretKey) {
            this.xiaomanSceneSecretKey = xiaomanSceneSecretKey;
            return this;
        }

        public Builder csjPartner(String csjPartner) {
            this.csjPartner = csjPartner;
            return this;
        }

        public Builder csjAppId(String csjAppId) {
            this.csjAppId = csjAppId;
            return this;
        }

        public Builder csjSecureKey(String csjSecureKey) {
            this.csjSecureKey = csjSecureKey;
            return this;
        }

        public Builder jxwToken(String jxwToken) {
            this.jxwToken = jxwToken;
            return this;
        }


        /**
         * Each call creates a new instance from the current values, so the builder can be reused
         * without changing configs already built.
         */
        public ContentKeyConfig build() {
            ContentKeyConfig config = new ContentKeyConfig();
            config.xiaomanAppKey = xiaomanAppKey;
            config.xiaomanSecretKey = xiaomanSecretKey;
            config.xiaomanSceneAppKey = xiaomanSceneAppKey;
            config.xiaomanSceneSecretKey = xiaomanSceneSecretKey;

            config.csjPartner = csjPartner;
            config.csjAppId = csjAppId;
            config.csjSecureKey = csjSecureKey;

            config.jxwToken = jxwToken;

            return config;
        }
    }
}
