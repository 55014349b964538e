/*
 * Returns Settings.Secure.ANDROID_ID, substituting an empty string when the system returns null.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * 神策用户标识：设备的 ANDROID_ID
 */
public class IdentityHelper {

    public static String getIdentity(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
