/*
 * Singleton Volley error listener that ignores the error details and posts a UserEvent with code
 * 13 on the default EventBus for any failure.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

import org.greenrobot.eventbus.EventBus;

public final class ErrorEventListener implements Response.ErrorListener {
    public static final ErrorEventListener INSTANCE = new ErrorEventListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        EventBus.getDefault().post(new UserEvent(13));
    }

    private ErrorEventListener() {}
}
