package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

/**
 * Posts user event 23 on the event bus when the request fails.
 */
public final class AdReloadErrorListener implements Response.ErrorListener {

    public static final AdReloadErrorListener INSTANCE = new AdReloadErrorListener();

    private AdReloadErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserEvent(23));
    }
}
