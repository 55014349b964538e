// Stand-in for the TooMee (JuXiangWan game wall) SDK, a vendor SDK that Maven Central does not serve.
// init() keeps the settings; start() has no game wall to open, so it opens nothing.
package com.toomee.mengplus.manager;

import android.app.Activity;
import android.app.Application;

public class TooMeeManager {
    private static boolean initialized;

    public static void init(Application application, String placeId, String userId, String token, String extra, Object callback) {
        initialized = true;
    }

    public static void start(Activity activity) {
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
