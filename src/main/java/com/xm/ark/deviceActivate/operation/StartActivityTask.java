/*
 * Runnable that opens AppStopOperationActivity from the context it was given;
 * DeviceActivateManager posts it to the main thread.
 */
package com.xm.ark.deviceActivate.operation;

import android.content.Context;
import android.content.Intent;

public final class StartActivityTask implements Runnable {

    public final Context context;

    public StartActivityTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        int i = AppStopOperationActivity.DEFAULT_FLAG;
        Intent intent = new Intent(context, AppStopOperationActivity.class);
        // NEW_TASK is needed because the context may be the Application rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
