/*
 * Receives a broadcast and takes a package name from the intent's data string. It then calls
 * notifyInstalled or checkDownloadStatus on the AppDownloadManager, depending on which of two
 * decoded actions arrived. The listener must actually be an AppDownloadManager, or the cast throws
 * ClassCastException. Intents with any other action are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.solvotor.shortvideo.StringDecoder;

final class PushBroadcastReceiver extends BroadcastReceiver {

    final AppDownloadApi listener;

    PushBroadcastReceiver(AppDownloadApi appDownloadApi) {
        listener = appDownloadApi;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Passes the broadcast to the Sensors Analytics auto-track hook before any other handling.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String data = intent.getDataString();
        if (data != null && !data.isEmpty()) {
            // Only an exact two-part split replaces data with its second part. Any other result
            // leaves the full string, and a null data string stays null.
            String[] dataPart = data.split(StringDecoder.decode(""));
            if (dataPart.length == 2) {
                data = dataPart[1];
            }
        }
        if (StringDecoder.decode("").equals(intent.getAction())) {
            if (listener != null) {
                ((AppDownloadManager) listener).notifyInstalled(data);
            }
        } else if (StringDecoder.decode("").equals(intent.getAction())) {
            if (listener != null) {
                ((AppDownloadManager) listener).checkDownloadStatus(data);
            }
        }
    }
}
