// Stand-in for the JiGuang core SDK (JPush), not served by Maven Central: cn.jiguang.bd.c is an (obfuscated) log class,
// whose c.g(tag, msg) the app calls.
package cn.jiguang.bd;

import android.util.Log;

public class c {
    public static void g(String tag, String msg) {
        Log.e(tag, msg);
    }
}
