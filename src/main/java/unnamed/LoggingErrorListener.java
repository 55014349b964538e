package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvotor.shortvideo.StringDecoder;

public final class LoggingErrorListener implements Response.ErrorListener {
  public static final LoggingErrorListener instance = new LoggingErrorListener();
  
  @Override
  public final void onErrorResponse(VolleyError error) {
    int i = WxLoginManager.STATE_IDLE;
    StringDecoder.decode("");
    StringDecoder.decode("");
    error.getMessage();
  }

  private LoggingErrorListener() {}
}
