/*
 * Listens for a network response and, on each call, decodes two strings and drops the results
 * without reading the response.
 */
package unnamed;

import com.android.volley.Response;
import com.solvotor.shortvideo.StringDecoder;

public final class ConfigResponseListener implements Response.Listener {
    public final AdLoader2 loader;

    public ConfigResponseListener(AdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public final void onResponse(Object obj) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
