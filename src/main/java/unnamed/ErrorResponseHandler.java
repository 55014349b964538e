/*
 * Volley error listener tied to an AdLoader2. On failure it only checks that callback is set and
 * decodes two strings. The error itself is not passed to the callback.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

public final class ErrorResponseHandler implements Response.ErrorListener {
    public final AdLoader2 callback;

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Throws NullPointerException when the handler was built with a null callback.
        Objects.requireNonNull(this.callback);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public ErrorResponseHandler(AdLoader2 callback) {
        this.callback = callback;
    }
}
