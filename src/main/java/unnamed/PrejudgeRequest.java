/*
 * Sends two POST calls through BaseNetController. request posts an empty JSON body and passes the
 * reply to the caller's listeners. reportEvent posts an event id and an extra string. Both build
 * the URL with NetSeverUtils.getUrl from host 3, getFunName and a decoded path.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 判量接口：请求自然量 / 渠道判定，上报自定义事件
 */
public class PrejudgeRequest extends BaseNetController {

    public PrejudgeRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * 请求判量结果
     */
    public void request(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), StringDecoder.decode(""));
        requestBuilder()
                .Url(url)
                .Json(new JSONObject())
                .Success(success)
                .Fail(error)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * 上报自定义事件 eventId，附带 extra
     */
    public void reportEvent(int eventId, String extra) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), eventId);
            json.put(StringDecoder.decode(""), extra);
            // No success or fail listener is set, so the result of the report never reaches the
            // caller.
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (JSONException e) {
            // If filling the body throws a JSONException, the request is skipped entirely.
            e.printStackTrace();
        }
    }
}
