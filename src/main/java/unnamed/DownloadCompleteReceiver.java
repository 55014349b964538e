/*
 * Reacts to a broadcast whose action matches a decoded value. It looks up the finished download by
 * id in the AppDownloader's DownloadManager and opens the installer for the file when a path is
 * found. It then removes the download's key from downloadingKeys and calls
 * AppDownloader.releaseIfIdle.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.base.utils.device.AppUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.io.File;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final AppDownloader manager;

    DownloadCompleteReceiver(AppDownloader downloadDialogManager) {
        this.manager = downloadDialogManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            // A missing id extra yields -1.
            long downloadId = intent.getLongExtra(StringDecoder.decode(""), -1L);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = null;
            String filePath = null;
            try {
                cursor = this.manager.downloadManager.query(query);
                if (cursor.moveToFirst()) {
                    // Above API level M, the column read holds a URI string, and only its path is
                    // kept. On M and below, the column is read directly as the file path.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        String uriString = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        if (uriString != null) {
                            filePath = Uri.parse(uriString).getPath();
                        }
                    } else {
                        filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (filePath != null) {
                AppUtils.gotoInstall(this.manager.appContext, new File(filePath));
            }
            // Cleanup runs even when no file was found, so a failed lookup still frees the key
            // that downloadIdMap maps this id to.
            String key = this.manager.downloadIdMap.get(downloadId);
            this.manager.downloadingKeys.remove(key);
            AppDownloader.releaseIfIdle(this.manager);
        }
    }
}
