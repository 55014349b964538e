/*
 * Volley error listener bound to an AdLoader2. On an error response it only checks that the loader
 * is non-null and decodes a constant, so the VolleyError itself goes nowhere.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

public final class VolleyErrorHandler implements Response.ErrorListener {
   public final AdLoader2 callbackTarget;

   @Override
   public final void onErrorResponse(VolleyError error) {
      Objects.requireNonNull(this.callbackTarget);
      StringDecoder.decode("");
   }

   public VolleyErrorHandler(AdLoader2 loader) {
      this.callbackTarget = loader;
   }
}
