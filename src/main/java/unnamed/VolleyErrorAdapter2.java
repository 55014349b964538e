/*
 * Adapts a Volley error callback to ICommonRequestListener by passing the error's message to
 * onFail, which may receive null because getMessage can return null.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class VolleyErrorAdapter2 implements Response.ErrorListener {

    public final ICommonRequestListener listener;

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.listener.onFail(error.getMessage());
    }

    public VolleyErrorAdapter2(ICommonRequestListener iCommonRequestListener) {
        this.listener = iCommonRequestListener;
    }
}
