/*
 * Creates ad sources and ad loaders by reflection from class names built at run time, and returns
 * null rather than throwing when a class is absent, has the wrong type or fails to construct.
 * tryCreateAdSource builds a class name around the source type and needs a public no-argument
 * constructor. createLoader looks in the package of the given source's class for a class named
 * after the item's ad type, and calls its six-argument constructor. Both go through findClass,
 * which turns any lookup failure into null.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Constructor;

/**
 * 各广告平台模块的组件（广告源、加载者）按类名反射创建；模块不存在时返回 null
 */
public class AdComponentLoaderFactory {

    /**
     * 创建广告平台的广告源
     */
    public static AdSource tryCreateAdSource(String sourceType) {
        // The class name is decoded text wrapped around sourceType; the isAssignableFrom check
        // rejects a class that exists but is not an AdSource.
        Class<?> clazz = findClass(StringDecoder.decode("") + sourceType + StringDecoder.decode(""));
        if (clazz == null || !AdSource.class.isAssignableFrom(clazz)) {
            return null;
        }
        try {
            return (AdSource) clazz.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 创建广告源模块里对应广告类型的加载者
     */
    public static AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                        IAdListener listener, AdWorkerParams params, String adPositionId) {
        if (source == null || item == null) {
            return null;
        }
        // A class with no Package object gets an empty package name, so the loader name is built
        // from the decoded separator and ad type alone.
        String packageName = source.getClass().getPackage() == null ? "" : source.getClass().getPackage().getName();
        Class<?> clazz = findClass(packageName + StringDecoder.decode("") + item.getAdType());
        if (clazz == null || !AdLoader.class.isAssignableFrom(clazz)) {
            return null;
        }
        try {
            // The loader class must declare a public constructor with exactly these parameter
            // types in this order. Any mismatch makes getConstructor throw, and the catch below
            // turns that into null.
            Constructor<?> constructor = clazz.getConstructor(Context.class, AdSource.class,
                    PositionConfigBean.PositionConfigItem.class, IAdListener.class, AdWorkerParams.class, String.class);
            return (AdLoader) constructor.newInstance(context, source, item, listener, params, adPositionId);
        } catch (Exception e) {
            return null;
        }
    }

    private static Class<?> findClass(String name) {
        try {
            // Catching Throwable also covers errors such as NoClassDefFoundError or
            // ExceptionInInitializerError raised while the class loads, so a platform module that
            // cannot link yields null instead of crashing.
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
