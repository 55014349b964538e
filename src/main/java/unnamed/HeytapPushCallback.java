/*
 * Passes HeyTap push registration results to the app's PushManager; every other push callback does
 * nothing. The constructor keeps only the Context, which is later used to look up the PushManager.
 */
package unnamed;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.obraren.stepaward.push.PushManager;

class HeytapPushCallback implements ICallBackResultService {

    HeytapPushCallback(OppoPushReceiver oPPOPushReceiver, Context context) {
        this.context = context;
    }

    final Context context;

    @Override
    public void onRegister(int i, String s) {
        // Only result code 0 is acted on: the returned id is stored as the client id for channel
        // 4, and any other code is dropped.
        if (i == 0) {
            PushManager.getInstance(context).updateClientId(4, s);
        }
    }

    @Override
    public void onUnRegister(int i) {
    }

    @Override
    public void onSetPushTime(int i, String s) {
    }

    @Override
    public void onGetPushStatus(int i, int i1) {
    }

    @Override
    public void onGetNotificationStatus(int i, int i1) {
    }

    @Override
    public void onError(int i, String s) {
    }
}
