/*
 * Sends a coin request for a token to the server. requestCoin packs the token and one ad-lot
 * string, built from the product id, px and taskId, into a TokenAdsConfig, serializes it to JSON
 * and posts it through SecurityNetRequest. Responses go to JsonResponseListener and errors to
 * RequestErrorListener, both wrapping the caller's listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CoinRequestController extends BaseNetController {
    private static class SingletonHolder {
        private static final CoinRequestController INSTANCE = new CoinRequestController();
    }

    public static CoinRequestController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CoinRequestController() {
        super(AdCoreConfig.getApplication());
    }

    @Override
    protected String getFunName() {
        return null;
    }

    /**
     * If building the body or the request throws, the exception is swallowed and the listener is
     * never called.
     */
    public final void requestCoin(String token, String px, String taskId, final ICommonRequestListener<BidResult> listener) {
        TokenAdsConfig request = new TokenAdsConfig();
        request.token = token;
        request.adsLots = new ArrayList();
        // The list holds exactly one entry: the product id, px and taskId joined in that order
        // with decoded separators.
        request.adsLots.add(StringDecoder.decode("") + AdCoreConfig.getProductId() + StringDecoder.decode("") + px + StringDecoder.decode("") + taskId);
        String realURl = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            JSONObject requestBody = new JSONObject(JSON.toJSONString(request));
            SecurityNetRequest httpRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                    .Url(realURl)
                    .Json(requestBody)
                    .Method(Request.Method.POST)
                    .Success(new JsonResponseListener(listener))
                    .Fail(new RequestErrorListener(listener)).build();
            httpRequest.request();
        } catch (Exception e) {
        }
    }
}
