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
            long longExtra = intent.getLongExtra(StringDecoder.decode(""), -1L);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(longExtra);
            Cursor cursor = null;
            String str = null;
            try {
                cursor = this.manager.downloadManager.query(query);
                if (cursor.moveToFirst()) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        String string = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        if (string != null) {
                            str = Uri.parse(string).getPath();
                        }
                    } else {
                        str = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (str != null) {
                AppUtils.gotoInstall(this.manager.appContext, new File(str));
            }
            String key = this.manager.downloadIdMap.get(longExtra);
            this.manager.downloadingKeys.remove(key);
            AppDownloader.releaseIfIdle(this.manager);
        }
    }
}
