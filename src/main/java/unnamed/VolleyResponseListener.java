/*
 * Holds a BaseAdWorker handler and receives Volley responses; onResponse only calls
 * StringDecoder.decode and ignores the response entity.
 */
package unnamed;

import com.android.volley.Response;
import com.solvotor.shortvideo.StringDecoder;

public final class VolleyResponseListener implements Response.Listener {

    public final BaseAdWorker handler;

    public VolleyResponseListener(BaseAdWorker handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(Object entity) {
        StringDecoder.decode("");
    }

}
