/*
 * Builds a JSON string describing the device: brand, model, SDK level, screen width and height in
 * pixels, and the ANDROID_ID value from IdentityHelper. Each value is stored under a key that
 * comes from StringDecoder.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息（JSON）：品牌、型号、系统版本、屏幕、设备标识
 */
public class DeviceInfoHelper {

    public static String getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        // A JSONException stops the remaining puts, but the fields already added are still
        // returned as a string.
        try {
            // These pixel sizes follow the current orientation, so width and height swap places in
            // landscape.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            info.put(StringDecoder.decode(""), Build.BRAND);
            info.put(StringDecoder.decode(""), Build.MODEL);
            info.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
            info.put(StringDecoder.decode(""), metrics.widthPixels);
            info.put(StringDecoder.decode(""), metrics.heightPixels);
            info.put(StringDecoder.decode(""), IdentityHelper.getIdentity(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }
}
