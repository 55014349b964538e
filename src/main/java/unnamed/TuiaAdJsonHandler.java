/*
 * Parses a message as JSON and checks its action type against an expected value. On a match it
 * reads a page URL and two scene codes from the nested data object and launches the Tuia ad
 * service with a SceneAdPath built from those codes. The result tells the caller whether the
 * message was claimed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ITuiaAdService;
import com.xm.ark.base.services.ModuleService;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class TuiaAdJsonHandler extends ChainedCheckHandler {

    @Override
    public boolean matches(Context context, String msg) {
        try {
            JSONObject intent = new JSONObject(msg);
            String actionType = intent.optString(StringDecoder.decode(""));
            if(!TextUtils.isEmpty(actionType) && actionType.equals(StringDecoder.decode(""))) {
                JSONObject data = intent.optJSONObject(StringDecoder.decode(""));
                if(data != null) {
                    String pageUrl = data.optString(StringDecoder.decode(""));
                    String sceneCode = data.optString(StringDecoder.decode(""));
                    String sceneAdCode = data.optString(StringDecoder.decode(""));
                    if(!TextUtils.isEmpty(pageUrl)) {
                        SceneAdPath sceneAdPath = new SceneAdPath(sceneCode, sceneAdCode);
                        ModuleService.getService(ITuiaAdService.class).launchTuia(context, pageUrl, 0, sceneAdPath);
                    }
                }
                // A matching action claims the message even when data is missing or the page URL
                // is empty, so true is returned although nothing was launched.
                return true;
            }
        } catch (Exception e) {
            // Invalid JSON, or an exception thrown by launchTuia, is logged and reported as false.
            e.printStackTrace();
        }
        return false;
    }

}
