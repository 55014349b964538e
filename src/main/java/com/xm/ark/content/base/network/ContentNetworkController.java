/*
 * Builds the content module's two configuration requests. One posts an app id and parses the JSON
 * reply into a config object stamped with this controller's session id, reporting success or
 * failure to statistics. The other posts a default user id, RSA-decrypts one field of the reply,
 * and turns the resulting JSON array into platform key records. Each request method builds a
 * RequestData from the base class, wraps it in a ContentRequest, and passes it to sendRequest with
 * a converter. update runs the key request on a worker thread and hands the resulting map to the
 * key manager.
 */
package com.xm.ark.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentPlatformKeyManager;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.ContentPlatformKey;
import com.xm.ark.content.base.model.IContentConstants;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.content.base.utils.DecodeCompat;
import com.xm.ark.content.base.utils.ThreadCompat;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestData;
import unnamed.ResponseConverter;
import unnamed.DensityUtils;

/**
 * 基础网络请求管理
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Generated once per instance. The converters read this field only when a response arrives, so
     * a later setSessionId call is picked up by requests already in flight.
     */
    private String sessionId = DensityUtils.createSessionId();

    /**
     * Kept as a field so the converter's debug log can read it after the reply arrives. A second
     * getContentConfig call on the same instance overwrites it before the first reply is logged.
     */
    private String requestUrl;

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * Runs off the calling thread and reports nothing back. A null map, from a missing response or
     * an empty key field, leaves the manager untouched. A decrypt or parse failure still yields an
     * empty, non-null map, and that empty map is passed on.
     */
    public static void update(final Context context) {
        ThreadCompat.run(new Runnable() {
            @Override
            public void run() {
                // requestOkHttp is what starts the transfer, through the request's RequestHelper.
                new ContentNetworkController(context).getContentKeyConfig().success(new Response.Listener<Map<String, ContentPlatformKey>>() {
                    @Override
                    public void onResponse(Map<String, ContentPlatformKey> response) {
                        if (response != null) {
                            ContentPlatformKeyManager.getInstance().update(response);
                        }
                    }
                }).requestOkHttp();
            }
        });
    }

    public Context getContext() {
        // Hands out the application-level context rather than the context passed to the
        // constructor.
        return mContext.getApplicationContext();
    }

    /**
     * 拉取内容配置
     */
    public ContentRequest<ContentConfig> getContentConfig(@Nullable String appId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put with a null value removes the mapping, so a null appId
            // sends a body without this field.
            jsonObject.put(StringDecoder.decode(""), appId);
        } catch (JSONException e) {
            ContentLog.developE(e);
        }
        requestUrl = getUrl(StringDecoder.decode(""));
        RequestData dataUtils = getController();
        dataUtils.builder.Url(requestUrl);
        dataUtils.builder.Json(jsonObject);
        // Covers transport-level failures. A reply that arrives but parses to nothing is reported
        // separately, inside the converter below.
        dataUtils.builder.Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ContentStatistics.newRequest(StringDecoder.decode("")).put(StringDecoder.decode(""), ContentNetworkController.this.sessionId).request23();
            }
        });
        ContentRequest<ContentConfig> request = new ContentRequest<>(dataUtils);
        sendRequest(request, new ResponseConverter<ContentConfig, JSONObject>() {
            @Override
            public ContentConfig onResponse(JSONObject response) {

                if (response == null) {
                    ContentStatistics.newRequest(StringDecoder.decode(""))
                            .put(StringDecoder.decode(""), sessionId)
                            .request23();
                    return null;
                } else {
                    String json = response.toString();

                    // A null result goes to the failure statistic in the else branch. The caller
                    // still receives the null.
                    ContentConfig config = JSON.parseObject(json, ContentConfig.class);
                    if (config != null) {
                        if (ContentLog.isDebug()) {
                            ContentLog.d(StringDecoder.decode("") + requestUrl + StringDecoder.decode("") + json);
                        }
                        // Stamped before the statistic is built, so the reported config carries
                        // the same session id that the caller sees.
                        config.setSessionId(sessionId);
                        ContentStatistics.newRequest(StringDecoder.decode("")).config(config).request23();
                    } else {
                        ContentStatistics.newRequest(StringDecoder.decode(""))
                                .put(StringDecoder.decode(""), sessionId)
                                .request23();
                    }
                    return config;
                }

            }
        });
        return request;
    }

    /**
     * 拉取各平台的密钥配置
     */
    public ContentRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        String url = getUrl(StringDecoder.decode(""));
        RequestData dataUtils = getController();
        dataUtils.builder.Url(url);
        // Sent as a POST with form params. The params map is created only when RequestData did not
        // already supply one.
        dataUtils.builder.Method(Request.Method.POST);
        if (dataUtils.params == null) {
            dataUtils.params = new HashMap<>();
        }
        dataUtils.params.put(StringDecoder.decode(""), IContentConstants.DEFAULT_USER_ID);
        ContentRequest<Map<String, ContentPlatformKey>> request = new ContentRequest<>(dataUtils);
        sendRequest(request, new ResponseConverter<Map<String, ContentPlatformKey>, JSONObject>() {
            @Override
            public Map<String, ContentPlatformKey> onResponse(JSONObject response) {
                if (response != null) {
                    // optString returns an empty string for a missing field, so this one check
                    // covers both a missing key and an empty key.
                    String key = response.optString(StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(key)) {
                        // Only the URL is logged, never the decrypted text.
                        String decodeRSAStr = DecodeCompat.rsa(key, StringDecoder.decode(""));
                        if (ContentLog.isDebug()) {
                            // 解密后的内容含有密钥，不写入日志
                            ContentLog.d(StringDecoder.decode("") + url);
                        }
                        // LinkedHashMap keeps the records in array order.
                        Map<String, ContentPlatformKey> keys = new LinkedHashMap<>();
                        JSONArray jsonArray = null;

                        // If parsing fails, jsonArray stays null and the method returns an empty
                        // map instead of null.
                        try {
                            jsonArray = new JSONArray(decodeRSAStr);
                        } catch (JSONException e) {
                            ContentLog.developE(e);
                        }

                        if (jsonArray != null) {
                            try {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    ContentPlatformKey platformKey = new ContentPlatformKey();
                                    platformKey.platform = jsonObject.optString(StringDecoder.decode(""));
                                    platformKey.platformType = jsonObject.optString(StringDecoder.decode(""));
                                    platformKey.appId = jsonObject.optString(StringDecoder.decode(""));
                                    platformKey.appKey = jsonObject.optString(StringDecoder.decode(""));
                                    // The extra field holds JSON encoded as a string. A malformed
                                    // value throws inside the loop and is caught outside it.
                                    // Iteration then stops and keeps only the entries already
                                    // added. For example, with three entries and a bad second one,
                                    // only the first is returned.
                                    String extraString = jsonObject.optString(StringDecoder.decode(""));
                                    if (!TextUtils.isEmpty(extraString)) {
                                        JSONObject extraJson = new JSONObject(extraString);
                                        platformKey.appPartner = extraJson.optString(StringDecoder.decode(""));
                                        platformKey.appWebKey = extraJson.optString(StringDecoder.decode(""));
                                        platformKey.appSecureKey = extraJson.optString(StringDecoder.decode(""));
                                        // Falls back to a second field name when the first is
                                        // absent or empty.
                                        if (TextUtils.isEmpty(platformKey.appSecureKey)) {
                                            platformKey.appSecureKey = extraJson.optString(StringDecoder.decode(""));
                                        }
                                        // For one particular platform value, appId is replaced by
                                        // a value read from the extra object.
                                        if (StringDecoder.decode("").equals(platformKey.platform)) {
                                            platformKey.appId = extraJson.optString(StringDecoder.decode(""));
                                        }
                                    }
                                    // The key is the platform and type concatenated, for example
                                    // "a" and "1" give "a1". A duplicate key replaces the earlier
                                    // record but keeps its original position in the map.
                                    keys.put(platformKey.platform + platformKey.platformType, platformKey);
                                }

                            } catch (JSONException e) {
                                ContentLog.developE(e);
                            }
                        }
                        return keys;
                    }
                }
                // Reached when the response is null or the key field is empty.
                return null;
            }
        });
        return request;
    }

    @Override
    public String getHost() {
        // A net mode of 0 selects the test host. Any other value selects production.
        if (ModuleService.getService(IModuleSceneAdService.class).getNetMode() == 0) {
            return "https://commerce-test.content.example/";
        } else {
            return "https://commerce.content.example/";
        }
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * Affects every statistic and config produced after this call, including those from replies
     * still in flight.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
