// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), a vendor SDK that Maven Central does not serve.
// The SDK's landing-page activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    private static boolean lpShowWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        lpShowWhenLocked = show;
    }
}
