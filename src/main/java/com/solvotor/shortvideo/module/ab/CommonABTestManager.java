package com.solvotor.shortvideo.module.ab;

import android.util.Log;

import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.network.NetworkClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * AB 测试配置：启动时拉取分组配置，按配置编号取分组值
 */
public final class CommonABTestManager {

    private static final String TAG = "CommonABTestManager";

    public enum LoadState {
        IDLE,
        LOADING,
        LOADED
    }

    static final Map<Integer, ListGroupingConfigInfo> configMap = new ConcurrentHashMap<>();

    static volatile LoadState loadState = LoadState.IDLE;

    private CommonABTestManager() {
    }

    /** 拉取分组配置（加载中或已加载时不重复请求） */
    public static void initialize() {
        if (loadState != LoadState.IDLE) {
            return;
        }
        loadState = LoadState.LOADING;
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
                .execute(new ConfigListCallback());
    }

    static void onConfigLoaded() {
        Log.d(TAG, "ab configs: " + configMap.size());
    }

    /** 配置编号对应的分组值，没有配置时为空串 */
    public static String getAbTestValue(int code) {
        ListGroupingConfigInfo info = configMap.get(code);
        return info == null ? "" : info.getAbValue();
    }
}
