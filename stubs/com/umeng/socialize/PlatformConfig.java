// Stand-in for the Umeng share SDK, a vendor SDK that Maven Central does not serve: keeps the WeChat app id and secret
// that the app configures; nothing signs in through it.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static String getWeixinId() {
        return weixinId;
    }
}
