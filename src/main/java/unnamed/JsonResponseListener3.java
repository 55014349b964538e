/*
 * Volley listener that converts a JSONObject response into a KsAdResponse through fastjson and
 * hands it to the wrapped request listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

public final class JsonResponseListener3 implements Response.Listener {
    public final ICommonRequestListener listener;

    public JsonResponseListener3(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // Turned into text because fastjson parses from a string here, not from org.json objects.
        String json = jsonObject.toString();
        listener.onSuccess(JSON.parseObject(json, KsAdResponse.class));
    }
}
