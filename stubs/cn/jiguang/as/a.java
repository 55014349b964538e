// Stand-in for the JiGuang core SDK (JPush), not served by Maven Central: cn.jiguang.as.a is its (obfuscated) log class,
// whose a.e(tag, msg) the app calls.
package cn.jiguang.as;

import android.util.Log;

public class a {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
