/*
 * Volley error listener that posts a UserEvent carrying the error message to the default EventBus.
 * If a callback was given, it then hands that callback and the error to an ErrorNotifyTask that
 * runs on the main thread.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;
import com.obraren.tool.utils.ThreadUtils2;

import org.greenrobot.eventbus.EventBus;

public final class VolleyErrorListener3 implements Response.ErrorListener {
    public final ErrorCallback listener;

    public VolleyErrorListener3(ErrorCallback callback) {
        this.listener = callback;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        ErrorCallback errorCallback = this.listener;
        EventBus.getDefault().post(new UserEvent(13, volleyError.getMessage()));
        // With a null callback only the event is posted.
        if (errorCallback != null) {
            ThreadUtils2.runOnMainThread(new ErrorNotifyTask(errorCallback, volleyError));
        }
    }
}
