/*
 * Volley error callback that only decodes text and reads the error message. It passes nothing on,
 * and it can be used as a shared instance.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvotor.shortvideo.StringDecoder;

public final class VolleyErrorListener implements Response.ErrorListener {
    /**
     * A single shared instance; the class has no state, so reusing it is harmless.
     */
    public static final VolleyErrorListener INSTANCE = new VolleyErrorListener();

    private VolleyErrorListener() {
    }

    /**
     * The controller argument is not stored; instances made here behave like INSTANCE.
     */
    VolleyErrorListener(AbstractRequestController adStrategyController) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        volleyError.getMessage();
    }
}
