/*
 * Eager singleton that holds a single Config instance. Its only entry is the class name used to
 * resolve push landing pages.
 */
package unnamed;

import com.solvotor.shortvideo.StringDecoder;

/**
 * 应用配置中心
 */
public class ConfigCenter {

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    private final Config config = new Config();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * 配置项
     */
    public static class Config {

        /** 解析推送跳转页面的类名 */
        private String intentResolverClassName = StringDecoder.decode("");

        /**
         * The value is fixed when Config is built, because this class has no setter for it.
         */
        public String getIntentResolverClassName() {
            return intentResolverClassName;
        }
    }
}
