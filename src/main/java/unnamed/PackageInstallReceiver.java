/*
 * Launches an app that AppDownloader is waiting for once a matching package broadcast arrives. It
 * then drops the name from the downloader's pending set and lets the downloader release itself if
 * idle.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.base.utils.device.AppUtils;
import com.solvotor.shortvideo.StringDecoder;

class PackageInstallReceiver extends BroadcastReceiver {
    final AppDownloader downloader;

    PackageInstallReceiver(AppDownloader appDownloader) {
        super();
        this.downloader = appDownloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            // The data URI's scheme-specific part is the package name, e.g.
            // package:com.example.app gives com.example.app.
            String pkgName = intent.getData().getSchemeSpecificPart();
            // Packages not in the set are ignored.
            if (this.downloader.persistentKeys.contains(pkgName)) {
                AppUtils.launchApp(context, pkgName);
                this.downloader.persistentKeys.remove(pkgName);
                AppDownloader.releaseIfIdle(this.downloader);
            }
        }
    }
}
