/*
 * Sends account-related POST requests to the commerce service: binding with four values,
 * unbinding, querying user info, posting a batch of key/value pairs and claiming a first-coin
 * reward tied to an ad scene path. Each public method builds its body, resolves the endpoint
 * through getNewUrl and hands the listeners to the inherited request builder. getNewUrl joins the
 * commerce host, the function name from getFunName and the per-call path. Results and failures
 * reach callers only through the Volley listeners passed in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountNetController extends BaseNetController {
    private static final String bindWxPath = StringDecoder.decode("");
    private static final String unbindPath = StringDecoder.decode("");
    private static final String queryPath = StringDecoder.decode("");
    private static final String batchBindPath = StringDecoder.decode("");
    private static final String jddFirstCoinPath = StringDecoder.decode("");
    /**
     * Protected, so instances come only from this package or from subclasses.
     */
    protected AccountNetController(Context context) {
        super(context);
    }

    @Override
    protected String getNewUrl(String function) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), function);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    public void bindWx(String firstValue, String secondValue, String thirdValue, String fourthValue, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject builder = new JSONObject();
        try {
            // A failed put is only printed, and the request below is still sent with whatever keys
            // were added before the failure.
            builder.put(StringDecoder.decode(""), firstValue);
            builder.put(StringDecoder.decode(""), secondValue);
            builder.put(StringDecoder.decode(""), thirdValue);
            builder.put(StringDecoder.decode(""), fourthValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Method 1 is Volley's POST, which every request in this class uses.
        requestBuilder().Url(getNewUrl(bindWxPath)).Json(builder).Success(listener).Fail(errorListener).Method(1).build().request();
    }

    public void unbindAccount(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends no JSON of its own, so the call is identified by the endpoint path alone.
        requestBuilder().Url(getNewUrl(unbindPath)).Json(null).Success(listener).Fail(errorListener).Method(1).build().request();
    }

    public void queryUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder().Url(getNewUrl(queryPath)).Json(null).Success(listener).Fail(errorListener).Method(1).build().request();
    }

    /**
     * Turns each map entry into its own two-field object, holding the key and the value under the
     * same two names, in the map's iteration order. For example, a map of two entries yields an
     * array of two objects, and an empty map sends an empty array.
     */
    public void postBatchParams(Map<String, String> param, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONArray array = new JSONArray();

        for(Map.Entry<String, String> stringStringEntry : param.entrySet()) {
            JSONObject obj = new JSONObject();

            try {
                obj.put(StringDecoder.decode(""), stringStringEntry.getKey());
                obj.put(StringDecoder.decode(""), stringStringEntry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            array.put(obj);
        }

        // Goes through JsonArray rather than Json because the body is an array, not an object.
        requestBuilder().Url(this.getNewUrl(batchBindPath)).JsonArray(array).Success(success).Fail(fail).Method(1).build().request();
    }

    public void addJddFirstCoin(SceneAdPath path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject builder = new JSONObject();
        // A null path throws inside this try, so it is only printed and the request still goes out
        // with an empty object.
        try {
            builder.put(StringDecoder.decode(""), path.getActivityEntrance());
            builder.put(StringDecoder.decode(""), path.getActivitySource());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder().Url(getNewUrl(jddFirstCoinPath)).Json(builder).Success(listener).Fail(errorListener).Method(1).build().request();
    }

}
