package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvotor.shortvideo.StringDecoder;

public final class CallbackErrorListener implements Response.ErrorListener {
  public final AdRequestCallback callback;
  
  @Override
  public final void onErrorResponse(VolleyError error) {
    StringDecoder.decode("");
  }
  
  public CallbackErrorListener(AdRequestCallback callback) {
    this.callback = callback;
  }
}
