package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class OpenMainHandler extends ChainedCheckHandler {
  @Override
  public boolean matches(Context context, String scheme) {
    boolean result = false;
    try {
      JSONObject json = new JSONObject(scheme);
      String openframe = json.optString(StringDecoder.decode(""));
      if (!TextUtils.isEmpty(openframe) && openframe
        .equals(StringDecoder.decode(""))) {
        if (AdCoreConfig.getParams() != null && 
          AdCoreConfig.getParams().getMainActivityClass() != null) {
          Intent appIntent = new Intent(context, AdCoreConfig.getParams().getMainActivityClass());
          appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(appIntent);
        } 
        result = true;
      } 
    } catch (Exception e) {
      result = false;
    } 
    return result;
  }
}
