/*
 * Broadcast receiver that takes the package name from the intent's data URI and posts it to
 * AdCoreConfig together with the intent's action.
 */
package com.xm.ark.adcore.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 应用安装广播：把安装的包名作为事件分发
 */
class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        // For a package URI such as package:com.example.app, getSchemeSpecificPart returns
        // com.example.app.
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        // Missing data or a missing scheme-specific part means no event is posted.
        if (packageName != null) {
            AdCoreConfig.postEvent(intent.getAction(), packageName);
        }
    }
}
