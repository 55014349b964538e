// Stand-in for the Getui push SDK, a vendor SDK that Maven Central does not serve: com.igexin.c.a.c.a_2 is one of its
// (obfuscated) internal classes, whose a_2.a(context) the app calls; without the SDK it does nothing.
package com.igexin.c.a.c;

import android.content.Context;

public class a_2 {
    public static void a(Context context) {
    }
}
