package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.base.utils.device.AppUtils;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class ActivityOpenHandler extends ChainedCheckHandler {
    @Override
    public boolean matches(Context context, String str) {
        try {
            String optString = new JSONObject(str).optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(optString)) {
                if (optString.equals(StringDecoder.decode(""))) {
                    Intent intent = new Intent();
                    intent.setClassName(context, StringDecoder.decode(""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtils.startActivitySafely(context, intent);
                    return true;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }
}
