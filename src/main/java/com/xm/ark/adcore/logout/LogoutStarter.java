/*
 * Runnable that enters logout mode. It sets the global logout state in AdCoreConfig, creates and
 * runs the IBeforeLogoutHint class configured in the params, and then opens LogoutHintActivity in
 * a new task.
 */
package com.xm.ark.adcore.logout;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.adcore.core.AdCoreConfig;

public final class LogoutStarter implements Runnable {

    public final Context context;

    @Override
    public final void run() {
        Context context = this.context;
        AdCoreConfig.setLogoutState(true);
        try {
            // The hook class is created by reflection with newInstance. Any exception raised in
            // the try block, including a failed cast or a null from getBeforeLogoutHint, is caught
            // and printed, so the hint screen still opens.
            IBeforeLogoutHint beforeLogoutHint = (IBeforeLogoutHint) AdCoreConfig.getParams().getBeforeLogoutHint().newInstance();
            beforeLogoutHint.run();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        Intent intent = new Intent(context, LogoutHintActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an Activity, and
        // starting an activity from a non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public LogoutStarter(Context context) {
        this.context = context;
    }
}
