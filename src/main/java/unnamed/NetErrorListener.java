/*
 * Adapts a Volley error callback to the common request listener by passing only the error's
 * message text to NetRequestNotify.error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

public final class NetErrorListener implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // A VolleyError created without a message returns null here, and that null goes to the
        // listener unchanged.
        NetRequestNotify.error(this.listener, volleyError.getMessage());
    }

    public NetErrorListener(ICommonRequestListener iCommonRequestListener) {
        this.listener = iCommonRequestListener;
    }
}
