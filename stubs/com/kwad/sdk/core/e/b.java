// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), a vendor SDK that Maven Central does not serve.
// com.kwad.sdk.core.e.b is the SDK's (obfuscated) log class; the app calls its b.d(tag, msg).
package com.kwad.sdk.core.e;

import android.util.Log;

public class b {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
