/*
 * Base for network controllers that send their statistics through one shared StatTrigger. Event
 * tracking and flushing delegate to it, and every builder made by newRequestBuilder also passes
 * its JSON response to it.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

abstract class AbstractRequestController extends BaseNetController implements ReportSink, EventSink {
    /**
     * Built with this controller, which implements both sink interfaces, and kept for the
     * controller's whole life.
     */
    private final StatTrigger helper = new StatTrigger(this);

    protected AbstractRequestController(Context ctx) {
        super(ctx);
    }

    @Override
    public void flush() {
        helper.flush();
    }

    @Override
    protected final String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public final void trackEvent(String funcName, JSONObject jsonReqParam) {
        this.helper.trackEvent(funcName, jsonReqParam);
    }
    protected final JsonNetRequest.JsonRequestBuilder newRequestBuilder() {
        JsonNetRequest.JsonRequestBuilder builder = new JsonNetRequest.JsonRequestBuilder(mContext);
        builder.setFinalListener(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // The cast assumes the builder delivers a JSONObject; any other response type
                // throws ClassCastException here.
                JSONObject jsonObject = (JSONObject) response;
                helper.trackResponse(jsonObject);
            }
        });
        return builder;
    }
}
