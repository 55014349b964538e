/*
 * Handles one kind of JSON command in a chain of check handlers: it reads a path field and, when
 * it equals the expected value, builds an Intent with the parsed wheel configuration, a scene path
 * and launch extras, then asks the support service to open the wheel. Returns true only when the
 * path matched and nothing threw.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.core.launch.LaunchParams;
import com.xm.ark.base.beans.wheel.WheelConfigBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class WheelSchemeHandler extends ChainedCheckHandler {
    @Override
    public boolean matches(Context context, String json) {
        try {
            JSONObject data = new JSONObject(json);
            // optString gives an empty string for a missing key, which the emptiness check then
            // rejects.
            String path = data.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(path) && path.equals(StringDecoder.decode(""))) {
                JSONObject uri = data.optJSONObject(StringDecoder.decode(""));
                Intent intent = new Intent();
                SceneAdPath scenePath = new SceneAdPath();
                // Without the nested object the intent still gets an empty SceneAdPath and the
                // launch extras, but no config bean, entrance or source.
                if (uri != null) {
                    WheelConfigBean configBean = JSON.parseObject(uri.toString(), WheelConfigBean.class);
                    intent.putExtra(StringDecoder.decode(""), configBean);
                    String entrance = uri.optString(StringDecoder.decode(""));
                    String source = uri.optString(StringDecoder.decode(""));
                    scenePath.setActivityEntrance(entrance);
                    scenePath.setActivitySource(source);
                    LaunchParams.putJsonExtras(intent, uri);
                }
                intent.putExtra(StringDecoder.decode(""), scenePath);
                LaunchParams.putExtras(intent, StringDecoder.decode(""), null);
                ModuleService.getService(ISupportService.class).openWheel(context, intent);
                return true;
            }
        } catch (Exception e) {
            // Malformed JSON, or a failure while parsing the bean or opening the wheel, ends here
            // and the handler reports no match.
            e.printStackTrace();
        }
        return false;
    }
}
