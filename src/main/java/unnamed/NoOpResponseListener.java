/*
 * Volley response listener, shared as one instance, that casts each response to JSONObject and
 * otherwise ignores it; other response types throw ClassCastException.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class NoOpResponseListener implements Response.Listener {
    public static final NoOpResponseListener instance = new NoOpResponseListener();

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        com.solvotor.shortvideo.StringDecoder.decode("");
        com.solvotor.shortvideo.StringDecoder.decode("");
    }

    private NoOpResponseListener() {
    }
}
