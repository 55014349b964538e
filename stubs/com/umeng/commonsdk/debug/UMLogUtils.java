// Stand-in for the Umeng common SDK, a vendor SDK that Maven Central does not serve: the one helper the app calls.
// makeUrl gives back the text it is handed (the SDK's help-page address is not known here).
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String text) {
        return text;
    }
}
