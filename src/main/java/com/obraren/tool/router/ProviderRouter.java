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
import unnamed.ContentServiceProvider;
import unnamed.ContextProvider;
import unnamed.InitParams;
import unnamed.OptionalProvider;
import unnamed.OptionalServiceProvider;

public class ProviderRouter {

    private static volatile ProviderRouter instance;

    private HashMap<String, IProvider> providerCache = new HashMap<>();

    public static ProviderRouter getInstance() {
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
        if (TextUtils.isEmpty(providerPath)) {
            return null;
        }

        if (providerCache.containsKey(providerPath)) {
            return (T) providerCache.get(providerPath);
        }

        T provider = null;
        try {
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

}
