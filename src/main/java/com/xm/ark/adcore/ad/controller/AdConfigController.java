/*
 * Fetches ad configuration from the server through one shared controller. Each fetch method builds
 * a URL and usually a JSON body, posts it with SecurityNetRequest under the same retry policy, and
 * routes the result to a success listener and failures to a wrapper that forwards to the caller.
 * Position configs take the longest path. The response is parsed into a PositionConfigBean, may be
 * swapped for a stored pre-strategy config, and is passed to dispatchConfig, which copies
 * position-level fields into every item. A fresh server config is then saved to ConfigStore. On
 * failure the stored config is tried first, and only then is an error code and message reported.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.ad.data.EcpmResponseBean;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.AdConfigCallback;
import com.xm.ark.adcore.ad.loader.ModuleRegistry;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.loader.config.UploadConfig;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.net.QuavafenServerError;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.IdentityHelper;
import unnamed.ConfigStore;
import unnamed.StringHelper;

/**
 * 广告配置Controller
 *
 */
public class AdConfigController {

    /**
     * The application context rather than the caller's context, so the long-lived singleton does
     * not keep a shorter-lived context alive.
     */
    private Context appContext;
    /**
     * Builds the URLs for most fetches through getNewUrl. fetchAdData and fetchGroupConfig build
     * theirs with NetSeverUtils on the host3 host instead.
     */
    private Host3NetController urlProvider;

    /**
     * 单例
     */
    private static volatile AdConfigController sInstance;

    static {
        StringDecoder.decode("");
    }

    /**
     * 单例
     */
    private AdConfigController(Context context) {
        appContext = context.getApplicationContext();
        urlProvider = new Host3NetController(appContext);
    }

    /**
     * 单例获取
     *
     * @param context 上下文
     * @return 广告配置控制器
     */
    public static AdConfigController getInstance(Context context) {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to other threads. Only the context from the first call is used, and later
        // contexts are ignored.
        if (sInstance == null) {
            synchronized (AdConfigController.class) {
                if (sInstance == null) {
                    sInstance = new AdConfigController(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * 获取广告产品ID列表
     */
    @SuppressWarnings("SpellCheckingInspection")
    public void fetchAdProdIdList(ICommonRequestListener<List<AdProdID2PosAdIDBean>> listener) {
        // The endpoint path depends on the group-package setting. The body is an empty JSON
        // object.
        String url = AdCoreConfig.getParams().isSupportGroupPackages()
                ? urlProvider.getNewUrl(StringDecoder.decode(""))
                : urlProvider.getNewUrl(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();

        // Volley's DefaultRetryPolicy(30000, 3, 1.0F) gives a 30 s first timeout and up to 3
        // retries. A multiplier of 1.0 doubles each retry's timeout: 30 s, 60 s, 120 s, 240 s. The
        // same policy is used by every fetch here.
        SecurityNetRequest securityNetRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdCoreConfig.getAppContext())
                .Url(url)
                .Json(jsonObject)
                .Success(new AdProdIdArrayListener(listener))
                .Fail(new NullFailErrorListener(listener))
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                .build();
        securityNetRequest.request();
    }

    /**
     * 获取广告参数
     */
    public void fetchAdData(ICommonRequestListener<EcpmResponseBean> listener) {
        // The URL is made from the host3 host plus two path parts. No JSON body is set for this
        // request, unlike the other fetches.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        SecurityNetRequest securityNetRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdCoreConfig.getAppContext())
                .Url(url)
                .Success(new EcpmResponseListener(listener))
                .Fail(new ErrorMessageListener2(listener))
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                .build();
        securityNetRequest.request();
    }

    /**
     * 获取分组配置
     */
    public void fetchGroupConfig(ICommonRequestListener<UploadConfig> listener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        // If a put throws, the exception is ignored and the partly filled object is still sent.
        // The body carries the group-package flag and the value from IdentityHelper.getIdentity.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), AdCoreConfig.getParams().isSupportGroupPackages());
            jsonObject.put(StringDecoder.decode(""), IdentityHelper.getIdentity(Utils.getApp()));
        } catch (JSONException e) {
            // ignore
        }
        SecurityNetRequest securityNetRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdCoreConfig.getAppContext())
                .Url(url)
                .Json(jsonObject)
                .Success(new ConfigResponseListener(listener))
                .Fail(new FailMessageErrorListener(listener))
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                .build();
        securityNetRequest.request();
    }

    /**
     * 获取广告预加载配置
     */
    public void fetchPreLoadConfig(ICommonRequestListener<PreLoadBean> listener) {
        // Same URL choice as fetchAdProdIdList: the path depends on the group-package setting and
        // the body is an empty JSON object.
        String url = AdCoreConfig.getParams().isSupportGroupPackages()
                ? urlProvider.getNewUrl(StringDecoder.decode(""))
                : urlProvider.getNewUrl(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();

        SecurityNetRequest securityNetRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdCoreConfig.getAppContext())
                .Url(url)
                .Json(jsonObject)
                .Success(new PreLoadResponseListener(listener))
                .Fail(new ErrorResponseForwarder(listener))
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                .build();
        securityNetRequest.request();
    }

    /**
     * 拉取高ecpm策略
     */
    public void fetchHighEcpmConfig(ICommonRequestListener<HighEcpmPositionConfigBean> listener) {
        // Parses the high-eCPM response and prepares both success and error items the same way
        // before handing the bean to the listener.
        Response.Listener<JSONObject> successListener = response -> {

            HighEcpmPositionConfigBean bean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
            if (bean != null) {
                // The setters must run before applyPositionInfo, because that method reads
                // getVAdPosId, getCpAdPosId and getAdPosName back from the item itself. Here the
                // item is both parent and target, its pool id serves as adKey, and the product id
                // is set to null.
                if (bean.successItems != null) {
                    for (HighEcpmPositionConfigBean.SuccessPositionConfigItem item : bean.successItems) {
                        item.setCpAdPosId(item.getAdPoolId());
                        item.setVAdPosId(item.getAdPoolId());
                        item.setAdPosName(item.getAdPoolName());
                        applyPositionInfo(null, item.getAdPoolId(), item, item.getAdConfig());
                        applyPositionInfo(null, item.getAdPoolId(), item, item.getBidConfigs());
                    }
                }

                if (bean.errorItems != null) {
                    for (HighEcpmPositionConfigBean.ErrorPositionConfigItem item : bean.errorItems) {
                        item.setCpAdPosId(item.getAdPoolId());
                        item.setVAdPosId(item.getAdPoolId());
                        item.setAdPosName(item.getAdPoolName());
                        applyPositionInfo(null, item.getAdPoolId(), item, item.getAdConfig());
                        applyPositionInfo(null, item.getAdPoolId(), item, item.getBidConfigs());
                    }
                }
            }

            // Called even when parsing returns null, so the listener has to accept a null bean.
            listener.onSuccess(bean);
        };
        // Created outside the try so the catch block can reach its callback.
        FailCallbackWrapper failListener = new FailCallbackWrapper(listener);
        String url = AdCoreConfig.getParams().isSupportGroupPackages()
                ? urlProvider.getNewUrl(StringDecoder.decode(""))
                : urlProvider.getNewUrl(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();
        // The try also covers building and sending the request. Any exception is wrapped in a
        // VolleyError, whose message is the cause's toString(), and that message is reported
        // through onFail.
        try {
            jsonObject.put(StringDecoder.decode(""), IdentityHelper.getIdentity(Utils.getApp()));
            SecurityNetRequest securityNetRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdCoreConfig.getAppContext())
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(failListener)
                    .Method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                    .build();
            securityNetRequest.request();
        } catch (Exception e) {
            VolleyError error = new VolleyError(e);
            failListener.callback.onFail(error.getMessage());
        }
    }

    /**
     * 获取广告配置
     */
    public void fetchPositionConfig(String sourceId, String adKey, AdConfigCallback callback) {
        // Parses the server config and marks it as not from local cache. When the server asks for
        // the pre-strategy, the config stored for adKey is looked up to be used instead.
        Response.Listener<JSONObject> listener = response -> {

            PositionConfigBean preStgConfig = null;
            PositionConfigBean positionConfig;
            if (response != null) {
                positionConfig = JSON.parseObject(response.toString(), PositionConfigBean.class);
                positionConfig.setLocalCacheConfig(false);
                if (positionConfig.isUsePreStg()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    preStgConfig = ConfigStore.getPositionConfig(adKey);
                    if (preStgConfig != null && AdCoreConfig.isDebugMode()) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        JSON.toJSONString(preStgConfig);
                    }
                }
            } else {
                positionConfig = null;
            }

            // The stored pre-strategy config wins when one exists. Example: usePreStg is true and
            // a config is stored, so the stored one is dispatched and nothing is saved. If
            // usePreStg is true but nothing is stored, the server config is dispatched but still
            // not saved.
            dispatchConfig(sourceId, adKey, callback, preStgConfig == null ? positionConfig : preStgConfig);

            // Saving happens after dispatch, so the saved config already holds the item fields
            // filled by applyPositionInfo. The exception is a null callback, which makes
            // dispatchConfig return before filling.
            if (positionConfig != null && !positionConfig.isUsePreStg()) {
                ConfigStore.savePositionConfig(adKey, positionConfig);
            }
        };
        // Holds this controller, adKey, sourceId and callback. The catch below reads those fields
        // to call onPositionConfigError directly.
        ErrorForwardListener errorListener = new ErrorForwardListener(this, adKey, sourceId, callback);
        String url = AdCoreConfig.getParams().isSupportGroupPackages()
                ? urlProvider.getNewUrl(StringDecoder.decode(""))
                : urlProvider.getNewUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), adKey);
            jsonObject.put(StringDecoder.decode(""), IdentityHelper.getIdentity(Utils.getApp()));
            String stgIdKey = StringDecoder.decode("");
            // If nothing is stored, or the stored config has a non-empty limit strategy, null is
            // put. Android's org.json put removes the key on null, so the field is left out of the
            // body.
            PositionConfigBean cachedConfig = ConfigStore.getPositionConfig(adKey);
            // 本地缓存的策略没有限制时带上其策略id
            jsonObject.put(stgIdKey, cachedConfig != null && TextUtils.isEmpty(cachedConfig.getLimitStg())
                    ? cachedConfig.getStgId() : null);
            // The extra flag is sent only when the registry reports the module at version code 220
            // or higher. A version of 219, or no registered module, leaves the flag out.
            ModuleRegistry.ModuleInfo moduleInfo = ModuleRegistry.getModuleInfo(StringDecoder.decode(""));
            if (moduleInfo != null && moduleInfo.versionCode >= 220) {
                jsonObject.put(StringDecoder.decode(""), true);
            }
            SecurityNetRequest securityNetRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdCoreConfig.getAppContext())
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                    .build();
            securityNetRequest.request();
        } catch (Exception e) {
            // Exceptions raised while building the request go through the same error path, so the
            // stored-config fallback still applies.
            VolleyError error = new VolleyError(e);
            errorListener.handler.onPositionConfigError(errorListener.adKey, errorListener.sourceId,
                    errorListener.callback, error);
        }

    }

    /**
     * Rules: a null callback gets nothing. A null config fails with -1. An empty config succeeds
     * only if it has a strategy id, otherwise it fails with -1. Any other config has its plain and
     * bid item lists filled before onSuccess.
     */
    private void dispatchConfig(String sourceId, String adKey, AdConfigCallback callback, PositionConfigBean adConfig) {
        if (callback == null) {
            return;
        }

        if (adConfig == null) {
            callback.onFailed(-1, StringDecoder.decode(""));
            return;
        } else if (adConfig.isEmpty()) {
            if (!TextUtils.isEmpty(adConfig.getStgId())) {
                callback.onSuccess(adConfig);
            } else {
                callback.onFailed(-1, StringDecoder.decode(""));
            }
            return;
        }

        // Both lists are filled before the callback, so receivers see the position-level fields on
        // every item.
        applyPositionInfo(sourceId, adKey, adConfig, adConfig.getAdConfig());
        applyPositionInfo(sourceId, adKey, adConfig, adConfig.getBidConfigs());
        callback.onSuccess(adConfig);
    }

    /**
     * Overwrites each item's position, strategy, module and limit fields with the parent config's
     * values, plus the given product and position ids. A null list is skipped. The parent's
     * showLimit becomes the item's maxShowCount.
     */
    private void applyPositionInfo(String sourceId, String adKey, PositionConfigBean positionConfig,
                                          ArrayList<PositionConfigBean.PositionConfigItem> cpAdConfigs
    ) {
        if (cpAdConfigs == null) { return; }
        for (PositionConfigBean.PositionConfigItem positionConfigItem : cpAdConfigs) {
            positionConfigItem.setVAdPosId(positionConfig.getVAdPosId());
            positionConfigItem.setVadPosName(positionConfig.getVadPosName());
            positionConfigItem.setAdProductID(sourceId);
            positionConfigItem.setAdPositionID(adKey);
            positionConfigItem.setStgId(positionConfig.getStgId());
            positionConfigItem.setStgName(positionConfig.getStgName());
            positionConfigItem.setCrowdId(positionConfig.getCrowdId());
            positionConfigItem.setModuleId(positionConfig.getModuleId());
            positionConfigItem.setModuleName(positionConfig.getModuleName());
            positionConfigItem.setCpAdPosId(positionConfig.getCpAdPosId());
            positionConfigItem.setAdPosName(positionConfig.getAdPosName());
            positionConfigItem.setAdPositionType(positionConfig.getAdPositionType());
            positionConfigItem.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
            positionConfigItem.setMaxShowCount(positionConfig.getShowLimit());
            positionConfigItem.setEcpmLimit(positionConfig.getEcpmLimit());
            positionConfigItem.setMuted(positionConfig.getMuted());
        }
    }

    /**
     * 获取全局参数
     */
    public void fetchGlobalConfig(ICommonRequestListener<GlobalConfigBean> listener) {
        // Uses one fixed path regardless of the group-package setting, and sends a null JSON body.
        String url = urlProvider.getNewUrl(StringDecoder.decode(""));
        SecurityNetRequest securityNetRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdCoreConfig.getAppContext())
                .Url(url)
                .Json(null)
                .Success(new GlobalConfigResponseListener(listener))
                .Fail(new ErrorMessageListener(listener))
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                .build();
        securityNetRequest.request();
    }

    /**
     * 出现异常
     *
     * @param adKey      广告key
     * @param sourceId   广告产品id
     * @param callback   回调
     * @param volleyError 请求错误
     */
    public void onPositionConfigError(String adKey, String sourceId, AdConfigCallback callback,
                                             VolleyError volleyError) {
        // A stored config is preferred over an error. It is flagged as local cache and sent
        // through dispatchConfig, so the caller may still get onSuccess.
        PositionConfigBean PositionConfigBean = ConfigStore.getPositionConfig(adKey);
        if (PositionConfigBean != null) {
            PositionConfigBean.setLocalCacheConfig(true);
            dispatchConfig(sourceId, adKey, callback, PositionConfigBean);
        } else {
            // The code stays -1 unless the error is a QuavafenServerError, which supplies its own
            // code. A ParseError instead gets stack-trace text appended to its message.
            int errorCode = -1;
            String errorMsg = volleyError.getMessage();

            // The message is rebuilt through StringHelper and the code is taken from the server
            // error.
            if (volleyError instanceof QuavafenServerError) {
                errorMsg = StringHelper.appendDecoded("", new StringBuilder(), errorMsg);
                QuavafenServerError quavafenServerError = (QuavafenServerError) volleyError;
                errorCode = quavafenServerError.getErrorCode();
            } else if (volleyError instanceof ParseError) {
                StringBuilder stringBuilder = new StringBuilder();
                // Each stack frame's text is appended after the same decoded string, and the whole
                // run is then added after the original message.
                for (StackTraceElement stackTraceElement : volleyError.getStackTrace()) {
                    stringBuilder.append(StringDecoder.decode(""));
                    stringBuilder.append(stackTraceElement.toString());
                }
                errorMsg = StringHelper.newBuilderFrom(errorMsg).append(stringBuilder.toString()).toString();
            }

            // With no callback the error is dropped silently.
            if (callback != null) {
                callback.onFailed(errorCode, errorMsg);
            }
        }
    }

}
