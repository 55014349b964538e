/*
 * Volley success listener that casts the response to a JSONObject; its constructor keeps nothing
 * from the controller argument.
 */
package unnamed;

import com.android.volley.Response;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

class JsonResponseListener2 implements Response.Listener {

    JsonResponseListener2(AbstractRequestController abstractRequestController)
    {

    }

    @Override
    public void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
