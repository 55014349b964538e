/*
 * Sends tracking data as JSON by POST to the URL built from getHostXmsensors(hostName). The
 * success and error listeners are both bound to this requester instance.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

/**
 * 哨兵点打点请求、相应类
 */

public final class SensorsDataRequester extends AbstractRequestController {

    private static final String hostName = StringDecoder.decode("");

    public SensorsDataRequester(Context context) {
        super(context);
    }

    protected String getReportUrl() {
        return getHostXmsensors(hostName);
    }

    public void sendReport(JSONObject jsonObject) {
        // The builder starts from the base controller, and this method then sets URL, body, method
        // and both listeners on it.
        JsonNetRequest.JsonRequestBuilder builder = newRequestBuilder();
        builder.withUrl(getReportUrl());
        builder.withJson(jsonObject);
        builder.withMethod(Request.Method.POST);
        builder.setSuccessListener(new JsonResponseListener2(this));
        builder.withErrorListener(new VolleyErrorListener(this));
        JsonNetRequest request = new JsonNetRequest(builder);
        request.request();
    }
}
