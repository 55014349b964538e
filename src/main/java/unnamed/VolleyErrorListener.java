package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvotor.shortvideo.StringDecoder;

class VolleyErrorListener implements Response.ErrorListener {

    VolleyErrorListener(AbstractRequestController adStrategyController) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        volleyError.getMessage();
    }
}
