/*
 * Resolves ARouter service providers by route path and keeps each result for reuse. Every typed
 * getter goes through getProvider, which navigates ARouter the first time a path is requested and
 * stores the outcome in a per-instance map keyed by that path. Some getters return the lookup as
 * is, so their callers must handle null. Others replace a missing provider with a fresh do-nothing
 * object whose methods return empty strings, false, zero or null. getInstance hands out one shared
 * router, created lazily under a class lock.
 */
package com.obraren.tool.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;

import unnamed.AdProviderService;
import unnamed.AppInfoProvider;
import unnamed.ContentProvider;
import unnamed.ContentServiceProvider;
import unnamed.ContextProvider;
import unnamed.InitParams;
import unnamed.OptionalProvider;
import unnamed.OptionalServiceProvider;

public class ProviderRouter {

    /**
     * Volatile so a thread that passes the unlocked null check in getInstance sees a fully
     * constructed router, not a partly initialised one.
     */
    private static volatile ProviderRouter instance;

    /**
     * Holds whatever navigation returned for each path, null included, as long as navigation did
     * not throw.
     */
    private HashMap<String, IProvider> providerCache = new HashMap<>();

    public static ProviderRouter getInstance() {
        // The outer check skips the lock once the router exists; the inner check stops two threads
        // that both saw null from each building a router.
        if (instance == null) {
            synchronized (ProviderRouter.class) {
                if (instance == null) {
                    instance = new ProviderRouter();
                }
            }
        }
        return instance;
    }

    /**
     * 获取IProvider
     */
    public <T extends IProvider> T getProvider(String providerPath) {
        // A null or empty path yields null without touching the cache or ARouter.
        if (TextUtils.isEmpty(providerPath)) {
            return null;
        }

        // containsKey is used rather than a null test on get, so a path whose navigation returned
        // null still counts as a hit and ARouter is not asked again.
        if (providerCache.containsKey(providerPath)) {
            return (T) providerCache.get(providerPath);
        }

        T provider = null;
        try {
            // The cast to T is unchecked here; when T is a concrete interface, a provider of
            // another IProvider type fails with ClassCastException at the caller's assignment,
            // outside this try block.
            provider = (T) ARouter.getInstance().build(providerPath).navigation();
            providerCache.put(providerPath, provider);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return provider;
    }


    /**
     * 获取OptionalProvider
     */
    @Nullable
    public OptionalProvider getOptionalProvider() {
        // Returns getProvider's result unchanged, null included; there is no fallback object.
        return getProvider(StringDecoder.decode(""));
    }

    /**
     * 获取OptionalServiceProvider
     */
    @Nullable
    public OptionalServiceProvider getOptionalServiceProvider() {
        return getProvider(StringDecoder.decode(""));
    }

    /**
     * 获取ContextProvider，未注册时返回空实现
     */
    @Nullable
    public ContextProvider getContextProvider() {
        ContextProvider iProvider = getProvider(StringDecoder.decode(""));
        // A registered provider is returned as is; otherwise a new no-op object is built on every
        // call and never cached, so two calls can return different instances.
        if(iProvider != null){
            return iProvider;
        }

        return new ContextProvider() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void start(Context context) {

            }
        };
    }

    /**
     * 获取AppInfoProvider
     */
    @Nullable
    public AppInfoProvider getAppInfoProvider() {
        return getProvider(StringDecoder.decode(""));
    }

    /**
     * 获取AdProviderService，未注册时返回空实现
     */
    @Nullable
    public AdProviderService getAdProviderService() {
        AdProviderService providerService = getProvider(StringDecoder.decode(""));
        if(providerService != null){
            return providerService;
        }

        // The fallback covers both init overloads and release with empty bodies, so callers can
        // run the whole lifecycle without checking for registration.
        return new AdProviderService() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void init(Context context, InitParams initParams) {

            }

            @Override
            public void release() {

            }
        };
    }


    /**
     * 获取ContentServiceProvider
     */
    @Nullable
    public ContentServiceProvider getContentServiceProvider() {
        return getProvider(StringDecoder.decode(""));
    }

    /**
     * 获取内容配置（签名密钥、开关等），未注册时返回空实现
     */
    public ContentProvider getDiProvider() {
        // T is inferred as IProvider here, so this call does no cast; the instanceof test sends a
        // missing provider, or one of another type, to the fallback instead of throwing.
        IProvider provider = getProvider(StringDecoder.decode(""));
        if (provider instanceof ContentProvider) {
            return (ContentProvider) provider;
        }

        // In the fallback, every string getter returns an empty string, getAdStatsReporter returns
        // null and isShowVideoTip returns false, so callers still need a null check on the
        // reporter.
        return new ContentProvider() {
            @Override
            public String getAppKey() {
                return "";
            }

            @Override
            public String getUserId() {
                return "";
            }

            @Override
            public String getAppId() {
                return "";
            }

            @Override
            public String getAppSecret() {
                return "";
            }

            @Override
            public unnamed.AdEventCallback getAdStatsReporter() {
                return null;
            }

            @Override
            public boolean isShowVideoTip() {
                return false;
            }

            @Override
            public String getSignKey() {
                return "";
            }

            @Override
            public String getSignIv() {
                return "";
            }

            @Override
            public String getEncryptKey() {
                return "";
            }

            @Override
            public String getEncryptIv() {
                return "";
            }

            @Override
            public String getLotteryEncryptKey() {
                return "";
            }

            @Override
            public String getLotteryEncryptIv() {
                return "";
            }

            @Override
            public void init(Context context) {

            }
        };
    }

    /**
     * 获取产品信息
     */
    @Nullable
    public AppInfoProvider getProductInfo() {
        // Gives the same object as getAppInfoProvider and getSdkConfig, since all three share one
        // route path and one cache entry.
        return getAppInfoProvider();
    }

    /**
     * 获取SDK配置
     */
    @Nullable
    public AppInfoProvider getSdkConfig() {
        return getAppInfoProvider();
    }

    /**
     * 获取统计配置，未注册时返回空实现
     */
    public StatisticsConfigProvider getStatisticsConfig() {
        StatisticsConfigProvider provider = getProvider(StringDecoder.decode(""));
        if (provider != null) {
            return provider;
        }

        return new StatisticsConfigProvider() {
            @Override
            public String getServerUrl() {
                return "";
            }

            @Override
            public String getTestServerUrl() {
                return "";
            }

            @Override
            public String getProductTag() {
                return "";
            }

            @Override
            public void init(Context context) {

            }
        };
    }

    /**
     * 获取产品与网络配置，未注册时返回空实现
     */
    public NetConfigProvider getIiProvider() {
        NetConfigProvider provider = getProvider(StringDecoder.decode(""));
        if (provider != null) {
            return provider;
        }

        return new NetConfigProvider() {
            @Override
            public String getPrdId() {
                return "";
            }

            @Override
            public String getDefaultChannel() {
                return "";
            }

            @Override
            public int getNotificationIcon() {
                // A platform drawable keeps the fallback icon a valid resource id even when the
                // app supplies none.
                return android.R.drawable.stat_notify_more;
            }

            @Override
            public int getNetMode() {
                return 0;
            }

            @Override
            public String getDefaultNetType() {
                return "";
            }

            @Override
            public String getAlternateNetType() {
                return "";
            }

            @Override
            public void init(Context context) {

            }
        };
    }

    /**
     * 获取调试配置，未注册时返回空实现
     */
    public DebugConfigProvider getJiProvider() {
        DebugConfigProvider provider = getProvider(StringDecoder.decode(""));
        if (provider != null) {
            return provider;
        }

        // The fallback reports neither debug mode nor test mode.
        return new DebugConfigProvider() {
            @Override
            public boolean isDebugMode() {
                return false;
            }

            @Override
            public boolean isTestMode() {
                return false;
            }

            @Override
            public void init(Context context) {

            }
        };
    }
}
