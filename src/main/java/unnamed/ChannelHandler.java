/*
 * Interface that a channel-specific handler implements so the activation flow can drive its setup
 * steps. The abstract methods do the actual work: SDK, ad and push initialization, config
 * requests, event reporting and status calls. Each default lifecycle hook calls exactly one
 * abstract method, so implementers fill in the abstract methods and callers invoke the hooks.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.obraren.tool.network.response.IResponse;

/**
 * 渠道激活流程中各阶段的初始化处理（由 ActivationManager 按激活结果调用）
 */
public interface ChannelHandler {

    /** 初始化基础 SDK；releaseChannel 为正式渠道 */
    void initSdk(Application application, boolean releaseChannel);

    /** 初始化广告 SDK；releaseChannel 为正式渠道 */
    void initSceneAd(Application application, boolean releaseChannel);

    void initPush(Application application);

    void onAppCreate(Application application);

    /**
     * ConfigCallback calls this with the loaded config data converted through toString.
     */
    void onConfigLoaded(String json);

    void initAds(Context context);

    void initTools(Application application);

    void requestConfig(Application application);

    void reportEvent(Context context, boolean isSuccess, String channel, boolean isOnline, IResponse<Object> response);

    void checkStatus(Context context, IResponse<Boolean> response);

    void fetchStatus(IResponse<Boolean> response);

    void fetchData(IResponse<com.alibaba.fastjson.JSONObject> response);

    /** 启动：初始化基础 SDK */
    default void onInit(Application application, boolean releaseChannel) {
        initSdk(application, releaseChannel);
    }

    /** 应用创建 */
    default void onAppStart(Application application) {
        onAppCreate(application);
    }

    /** 激活：初始化广告 SDK */
    default void onActivate(Application application, boolean releaseChannel) {
        initSceneAd(application, releaseChannel);
    }

    /** 就绪：初始化推送 */
    default void onReady(Application application) {
        initPush(application);
    }

    /** 非自然量渠道：拉取应用配置 */
    default void onShutdown(Application application) {
        // Despite its name, this hook only requests the app config; it tears nothing down.
        requestConfig(application);
    }

    /** 上报激活结果 */
    default void reportActivation(Application application, boolean isSuccess, String channel, boolean isNature,
                                  IResponse<Object> response) {
        reportEvent(application, isSuccess, channel, isNature, response);
    }
}
