/*
 * Checks a JSON message for one type value. On a match it grants the new-user coin through
 * IUserService, passing an entrance and source read from an optional nested object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class FirstCoinHandler extends ChainedCheckHandler {

    @Override
    public boolean matches(Context context, String data) {
        try {
            JSONObject json = new JSONObject(data);
            String type = json.optString(StringDecoder.decode(""));

            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(""))) {

                // 给用户加新手币
                JSONObject pathObj = json.optJSONObject(StringDecoder.decode(""));
                // Without the nested object the path stays empty, and missing fields default to
                // empty strings.
                SceneAdPath path = new SceneAdPath();
                if (pathObj != null) {
                    path.setActivityEntrance(pathObj.optString(StringDecoder.decode(""), ""));
                    path.setActivitySource(pathObj.optString(StringDecoder.decode(""), ""));
                }
                ModuleService.getService(IUserService.class).addJddFirstCoin(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns false on every path, including after a grant or a parse error.
        return false;
    }
}
