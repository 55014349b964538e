// Stand-in for the JPush Android SDK (cn.jiguang.sdk:jpush), a vendor SDK that Maven Central does not serve.
// Only the members the app calls. No push service is reached: init() registers nothing, so no registration id comes.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean lbsEnable = true;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void setLbsEnable(Context context, boolean enable) {
        lbsEnable = enable;
    }

    public static void init(Context context) {
    }

    /** The registration id that the push service assigns; none without the service. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
