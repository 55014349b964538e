// Stand-in for the vivo push SDK, a vendor SDK that Maven Central does not serve: com.vivo.push.util.p is its
// (obfuscated) log class, whose p.a(tag, msg) the app calls.
package com.vivo.push.util;

import android.util.Log;

public class p {
    public static int a(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
