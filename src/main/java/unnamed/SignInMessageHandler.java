/*
 * Checks whether an incoming JSON message asks for the sign-in dialog and, if it does, shows that
 * dialog through ISupportService with a SceneAdPath built from the message parameters. matches
 * always returns false, including after the dialog has been shown. Any parse or service error is
 * printed and also results in false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class SignInMessageHandler extends ChainedCheckHandler {

    @Override
    public boolean matches(Context context, String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // optString and optJSONObject return an empty string or null for a missing key instead
            // of throwing.
            String strType = jsonObject.optString(StringDecoder.decode(""));
            JSONObject paramsObj = jsonObject.optJSONObject(StringDecoder.decode(""));
            // Acts only when the type is non-empty, equals the expected value, and a params object
            // is present; otherwise nothing happens.
            if (!TextUtils.isEmpty(strType) && strType.equals(StringDecoder.decode("")) && paramsObj != null) {
                // The params object is read twice: fastjson maps the whole object into
                // QzxSignInDialogBean, and two of its strings become the scene and position IDs; a
                // missing ID becomes an empty string.
                QzxSignInDialogBean dialogBean = JSON.parseObject(paramsObj.toString(), QzxSignInDialogBean.class);
                String adSceneId = paramsObj.optString(StringDecoder.decode(""));
                String adPositionId = paramsObj.optString(StringDecoder.decode(""));
                SceneAdPath sceneAdPath = new SceneAdPath(adSceneId, adPositionId);
                int adCoreMode = AdCoreConfig.mode;
                ModuleService.getService(ISupportService.class).showQzxSignInDialog(dialogBean, sceneAdPath);
            }
        } catch (Exception e) {
            // Malformed JSON and failures during bean parsing or the dialog call all end here.
            e.printStackTrace();
        }
        return false;
    }
}
