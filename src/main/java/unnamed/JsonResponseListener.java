/*
 * Adapts a Volley response into a BidResult by turning the org.json JSONObject into text and
 * parsing it with fastjson. It then passes the result to the wrapped listener's onSuccess, or
 * calls onFail with a decoded message when parsing yields null.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener {

    public final ICommonRequestListener listener;

    public JsonResponseListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {

        BidResult bidResult = JSON.parseObject(((JSONObject) response).toString(), BidResult.class);

        if (bidResult != null) {
            listener.onSuccess(bidResult);
        } else {
            listener.onFail(StringDecoder.decode(""));
        }
    }
}
