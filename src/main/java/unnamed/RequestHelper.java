/*
 * NetRequest built from RequestData that merges the extra parameters into the request JSON.
 * createRequest remembers the request it builds so that cancel can stop it later.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.NetRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 按 {@link RequestData} 发送请求, 附加参数并入请求正文
 */
public class RequestHelper extends NetRequest {

    private final Map<String, String> params;
    private Request<?> pending;

    public RequestHelper(RequestData data) {
        super(data.builder);
        // Only the map reference is kept. Later changes to that map show up in transformJson, but
        // assigning a new map to data.params does not.
        params = data.params;
    }

    public void setListener(Response.Listener<JSONObject> listener) {
        mListener = listener;
    }

    public void setErrorListener(Response.ErrorListener listener) {
        mErrorListener = listener;
    }

    @Override
    public JSONObject transformJson() {
        JSONObject json = super.transformJson();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    // put replaces any value the base JSON already has under the same key, so an
                    // extra parameter wins on a clash.
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    @Override
    protected Request<?> createRequest(String header, JSONObject json) {
        pending = super.createRequest(header, json);
        return pending;
    }

    public void cancel() {
        // Before createRequest has run there is nothing to cancel; after that, the most recently
        // built request is cancelled.
        if (pending != null) {
            pending.cancel();
        }
    }
}
