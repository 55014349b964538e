/*
 * Sends the widget config request through BaseNetController's request builder, handing the
 * caller's success and error listeners straight to it.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

class WidgetNetController extends BaseNetController {

    private final String simpleName = getClass().getSimpleName();

    WidgetNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    void requestConfig(Response.Listener<JSONObject> config, Response.ErrorListener fail) {
        String url = getUrl(StringDecoder.decode(""));
        // If building or sending throws, the exception is printed and neither listener is called.
        try {
            // The request is a GET carrying an empty JSON object.
            requestBuilder().Url(url)
                    .Json(new JSONObject())
                    .Success(config)
                    .Fail(fail)
                    .Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
