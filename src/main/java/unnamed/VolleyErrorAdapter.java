/*
 * Volley error listener that passes only the error's message string to
 * ICommonRequestListener.onFail; the VolleyError object itself is not forwarded.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class VolleyErrorAdapter implements Response.ErrorListener{
    public final ICommonRequestListener listener;
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.listener.onFail(volleyError.getMessage());
    }
    public VolleyErrorAdapter(ICommonRequestListener listener){
        this.listener=listener;
    }
}
