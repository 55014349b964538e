/*
 * Volley error listener that forwards each error to an optional wrapped listener; when the
 * delegate is null, the error goes no further.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvotor.shortvideo.StringDecoder;

public final class DelegatingErrorListener implements Response.ErrorListener {
   public final Response.ErrorListener delegate;

   @Override
   public final void onErrorResponse(VolleyError volleyError) {
      Response.ErrorListener errorListener = this.delegate;
      StringDecoder.decode("");
      StringDecoder.decode("");
      volleyError.getMessage();
      // The null check lets this wrapper be built without any downstream listener.
      if (errorListener != null) {
         errorListener.onErrorResponse(volleyError);
      }
   }

   public DelegatingErrorListener(Response.ErrorListener errorListener) {
      this.delegate = errorListener;
   }
}
