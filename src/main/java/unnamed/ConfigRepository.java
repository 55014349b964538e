/*
 * Lazily created singleton that fetches the video ad tip config from the SDK backend with a POST
 * and keeps the parsed ConfigData in memory. requestConfig answers from memory once a response has
 * been parsed. Otherwise it sends the request and fills the cache on success. A failure leaves the
 * cache empty, so the next call tries again.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.xm.ark.adcore.installReminder.data.ConfigData;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.SecurityNetRequest;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

/**
 * 视频广告悬浮提示的配置：向 SDK 后台请求一次，之后用已取得的配置
 */
public final class ConfigRepository extends BaseNetController {
    private static volatile ConfigRepository instance;
    /**
     * Declared volatile so a config parsed in the response callback is visible to callers on other
     * threads.
     */
    private volatile ConfigData config;

    private ConfigRepository(Context context) {
        super(context);
    }

    public static ConfigRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                if (instance == null) {
                    // Keeps only the application context, so the singleton does not pin an
                    // Activity.
                    instance = new ConfigRepository(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    public void requestConfig(final ICommonRequestListener listener) {
        // On a cache hit the listener runs synchronously, before requestConfig returns.
        if (config != null) {
            listener.onSuccess(config);
            return;
        }
        SecurityNetRequest.requestBuilder(mContext)
                .Url(getUrl(StringDecoder.decode("")))
                .Json(new JSONObject())
                .Method(Request.Method.POST)
                .Success(response -> {
                    // The response is serialized again and mapped onto ConfigData. Calls made
                    // before the first response arrives each send their own request, and the last
                    // parsed result stays cached.
                    config = JSON.parseObject(response.toString(), ConfigData.class);
                    listener.onSuccess(config);
                })
                .Fail(error -> listener.onFail(error.getMessage()))
                .build()
                .request();
    }
}
