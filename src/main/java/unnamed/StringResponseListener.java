/*
 * Volley response listener for string bodies that holds an AdRequestCallback. Each response is
 * cast to String, so a response of any other type throws ClassCastException.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Objects;

import com.solvotor.shortvideo.StringDecoder;

public final class StringResponseListener implements Response.Listener {
   public final AdRequestCallback target;

   @Override
   public final void onResponse(Object obj) {
      AdRequestCallback callback = this.target;
      String response = (String)obj;
      // A null callback throws NullPointerException here, after the cast.
      Objects.requireNonNull(callback);
      StringDecoder.decode("");
      StringDecoder.decode("");
   }

   public StringResponseListener(AdRequestCallback adRequestCallback) {
      this.target = adRequestCallback;
   }
}
