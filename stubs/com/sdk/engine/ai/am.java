// Stand-in for the risk-control engine SDK (com.sdk.engine), a vendor SDK that Maven Central does not serve:
// com.sdk.engine.ai.am is one of its (obfuscated) string helpers; like the app's hidden-string helpers it gives back
// its argument unchanged.
package com.sdk.engine.ai;

public class am {
    public static String b(String text) {
        return text;
    }
}
