/*
 * Builds and sends POST requests for scene ad configuration and turns each JSON reply into a
 * SceneConfig. Both request methods follow the same steps: put the scene id and a second fixed
 * field into a JSON body, resolve the URL through getUrl, set body, URL and method on the builder
 * from getController, wrap it in a ContentRequest and send it with a converter. The converter
 * reads the reply's fields into a new SceneConfig. The request is sent before it is returned, so
 * callers receive a call that is already in flight.
 */
package com.xm.ark.content.base.network;

import android.content.Context;

import com.android.volley.Request;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.SceneConfig;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestData;
import unnamed.ResponseConverter;

/**
 *   描述：场景广告配置接口
 */
public final class SceneNetworkController extends BaseContentNetworkController
{
    /**
     * The context is only passed on to the base controller.
     */
    public SceneNetworkController(Context context)
    {
        super(context);
    }
    
    @Override
    public String getFunName()
    {
        return StringDecoder.decode("");
    }
    
    @Override
    public String getHost()
    {
        // The service is looked up on every call, so a change in network mode takes effect on the
        // next request.
        IModuleSceneAdService iModuleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        // 网络模式为 0 时使用测试环境
        return iModuleSceneAdService.getNetMode() == 0 ? "https://commerce-test.service.example/"
            : "https://commerce.service.example/";
    }
    
    /**
     * 说明：请求场景广告配置
     */
    public ContentRequest<SceneConfig> getXiaomanConfig(final String sceneId)
    {
        JSONObject param = new JSONObject();
        final String url;
        // If a put fails, the error is only logged and the request is still sent with whatever
        // fields were added.
        try {
            param.put(StringDecoder.decode(""), sceneId);
            param.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            ContentLog.developE(e);
        }
        // The URL is declared final so that the response converter can include it in its debug
        // log.
        url = getUrl(StringDecoder.decode(""));
        
        RequestData controller = getController();
        // The builder must be fully configured before it is wrapped, because the ContentRequest is
        // built from this controller.
        controller.builder.Json(param);
        controller.builder.Url(url);
        controller.builder.Method(Request.Method.POST);
        ContentRequest<SceneConfig> call = new ContentRequest<SceneConfig>(controller);
        // The converter runs when the reply arrives, after this method has already returned the
        // call.
        sendRequest(call, new ResponseConverter() {
            @Override
            public Object onResponse(Object response)
            {
                JSONObject baseResponse = (JSONObject) response;
                SceneConfig config = new SceneConfig();
                
                // A null reply still yields a SceneConfig, but with none of its fields filled, not
                // even sceneId.
                if (baseResponse != null) {
                    if (ContentLog.isDebug()) {
                        ContentLog.d(
                            StringDecoder.decode("") + url + StringDecoder.decode("") + (baseResponse
                                .toString()));
                    }
                    // optString returns an empty string for a missing key, so absent fields never
                    // produce null here.
                    config.adId = baseResponse.optString(StringDecoder.decode(""));
                    config.adInsertId = baseResponse.optString(StringDecoder.decode(""));
                    config.placeId = baseResponse.optString(StringDecoder.decode(""));
                    config.id = baseResponse.optString(StringDecoder.decode(""));
                    config.platformName = baseResponse.optString(StringDecoder.decode(""));
                    // The scene id comes from the caller's argument, captured as final, not from
                    // the reply.
                    config.sceneId = sceneId;
    
                }
                return config;
            }
        });
        
        return call;
    }
    
    /**
     * 说明：请求聚享玩场景广告配置
     */
    public ContentRequest<SceneConfig> getJuXiangWanConfig(final String sceneId)
    {
        JSONObject param = new JSONObject();
        final String url;
        try {
            // Builds the same body shape as getXiaomanConfig, and a put failure is likewise only
            // logged.
            param.put(StringDecoder.decode(""), sceneId);
            param.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            ContentLog.developE(e);
        }
        url = getUrl(StringDecoder.decode(""));
        
        RequestData controller = getController();
        controller.builder.Json(param);
        controller.builder.Url(url);
        controller.builder.Method(Request.Method.POST);
        ContentRequest<SceneConfig> call = new ContentRequest<SceneConfig>(controller);
        // The converter mirrors the one in getXiaomanConfig: a null reply gives an empty config,
        // otherwise fields are copied and sceneId is set from the argument.
        sendRequest(call, new ResponseConverter() {
            @Override
            public Object onResponse(Object response)
            {
                JSONObject baseResponse = (JSONObject) response;
                SceneConfig config = new SceneConfig();
                
                if (baseResponse != null) {
                    if (ContentLog.isDebug()) {
                        ContentLog.d(
                            StringDecoder.decode("") + url + StringDecoder.decode("") + (baseResponse
                                .toString()));
                    }
                    StringDecoder.decode("");
                    baseResponse.toString();
                    StringDecoder.decode("");
                    config.adId = baseResponse.optString(StringDecoder.decode(""));
                    config.adInsertId = baseResponse.optString(StringDecoder.decode(""));
                    config.placeId = baseResponse.optString(StringDecoder.decode(""));
                    config.id = baseResponse.optString(StringDecoder.decode(""));
                    config.platformName = baseResponse.optString(StringDecoder.decode(""));
                    config.sceneId = sceneId;
    
                }
                return config;
            }
        });
        
        return call;
    }
}
