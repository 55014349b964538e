/*
 * Parses the scheme string as a JSON object and reads one decoded field. When that field equals a
 * decoded value, it starts a decoded activity class and returns true. An empty field, any other
 * value or a parse failure returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.base.utils.device.AppUtils;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class ActivityOpenHandler extends ChainedCheckHandler {
    @Override
    public boolean matches(Context context, String scheme) {
        try {
            String type = new JSONObject(scheme).optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(type)) {
                if (type.equals(StringDecoder.decode(""))) {
                    Intent intent = new Intent();
                    intent.setClassName(context, StringDecoder.decode(""));
                    // NEW_TASK lets the start work when the given context is not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtils.startActivitySafely(context, intent);
                    return true;
                }
            }
        } catch (Exception exception) {
            // Malformed JSON is only logged, and the method then reports no match.
            exception.printStackTrace();
        }
        return false;
    }
}
