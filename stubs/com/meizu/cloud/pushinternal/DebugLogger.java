// Stand-in for the Meizu push SDK, a vendor SDK that Maven Central does not serve: its log class, which the app calls.
package com.meizu.cloud.pushinternal;

import android.util.Log;

public class DebugLogger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
