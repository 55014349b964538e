/*
 * Volley success callback that holds an AdRequestHandler. On each response it casts the body to
 * String, checks the handler is present and decodes text.
 */
package unnamed;

import com.android.volley.Response;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

public final class VolleyResponseListener2 implements Response.Listener {
    public final AdRequestHandler requestHandler;

    public VolleyResponseListener2(AdRequestHandler requestHandler) {
        this.requestHandler = requestHandler;
    }

    @Override
    public final void onResponse(Object obj) {
        // A non-String response throws ClassCastException here.
        String str = (String) obj;
        // Throws NullPointerException if the listener was built with a null handler.
        Objects.requireNonNull(requestHandler);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
