/*
 * Parses uri as a JSON object. When its action field equals one decoded constant, it calls the
 * support service's launchWithdrawActivity and returns true.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

/**
 * 唤醒提现的action
 */
public class WithdrawAction extends ChainedCheckHandler {
    @Override
    public boolean matches(Context context, String uri) {
        try {
            JSONObject jsonObject = new JSONObject(uri);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(StringDecoder.decode(""))) {
                    ModuleService.getService(ISupportService.class).launchWithdrawActivity(context);
                    return true;
                }
            }
        } catch (Exception e) {
            // Parse failures, including a uri that is not JSON, are printed and yield false.
            e.printStackTrace();
        }
        return false;
    }
}
