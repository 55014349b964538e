/*
 * Chain handler that parses the uri argument as a JSON string. It compares the type field with one
 * specific value, and on a match builds an Intent from the nested params object and asks the
 * support service to launch the idiom-answer screen. It returns true only for that match.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.adcore.core.launch.LaunchParams;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class IdiomLaunchHandler extends ChainedCheckHandler {

    @Override
    public boolean matches(Context context, String uri) {
        boolean isMatch = false;
        try {
            // A uri that is not JSON throws here and is reported as no match, returning false.
            JSONObject jsonObject = new JSONObject(uri);
            String type = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(""))) {
                isMatch = true;
                Intent intent = new Intent();
                JSONObject jsonParams = jsonObject.optJSONObject(StringDecoder.decode(""));
                // The nested params object may be absent; optJSONObject then yields null.
                LaunchParams.putJsonExtras(intent, jsonParams);
                LaunchParams.putExtras(intent, StringDecoder.decode(""), null);
                ModuleService.getService(ISupportService.class).launchIdiomAnswer(context, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isMatch;
    }
}
