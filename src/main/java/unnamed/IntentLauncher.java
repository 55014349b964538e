/*
 * Starts an activity from the Application context; a null intent is ignored, and a missing
 * matching activity is only logged.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/**
 * 启动页面
 */
public class IntentLauncher {

    public static void launch(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            // This flag is required when starting from a non-Activity context, and it also
            // modifies the caller's Intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
