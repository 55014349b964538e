/*
 * Checks whether the ad source named at construction can back a content feature, and starts its
 * initialisation when it can. A caller may first set a target version code and name through the
 * chained setters, then calls checkAndInitAd. That method checks the global params, looks the
 * source up in the registry, and rejects placeholder or named-only sources and modules older than
 * the target code, logging each rejection through ContentLog.notSupport. The adRequested flag and
 * adSource are shared: checkEmpty can clear the flag later, and initEnable is true only while the
 * flag is set and the source reports ready.
 */
package com.xm.ark.content.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.ModuleRegistry;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.NamedAdSource;
import com.xm.ark.adcore.ad.source.PlaceholderAdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.content.base.ContentLog;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.AdSourceIdConfigCache;
import unnamed.StringHelper;

/**
 * 内容资源位检测工具类
 */
public final class ContentSourceInspector {

    private final String sourceName;
    /**
     * Set only after every check in checkAndInitAd passes; checkEmpty resets it to false.
     */
    private boolean adRequested;
    private AdSource adSource;
    /**
     * Integer.MIN_VALUE as default means the module version check rejects nothing unless
     * adTargetVersionCode is called.
     */
    private int adTargetVersionCode = Integer.MIN_VALUE;
    /**
     * Only appended to the version rejection message; if never set, StringBuilder appends the text
     * "null".
     */
    private String adTargetVersionName;

    public ContentSourceInspector(String sourceName) {
        this.sourceName = sourceName;
        this.adRequested = false;
    }

    public ContentSourceInspector adTargetVersionCode(int adTargetVersionCode) {
        this.adTargetVersionCode = adTargetVersionCode;
        return this;
    }

    public ContentSourceInspector adTargetVersionName(String adTargetVersionName) {
        this.adTargetVersionName = adTargetVersionName;
        return this;
    }

    public void checkAndInitAd(Context context) {
        SceneAdParams params = AdCoreConfig.getParams();
        // A null context returns without logging, unlike every other early exit below.
        if (context == null) {
            return;
        }
        if (params == null) {
            ContentLog.notSupport(StringDecoder.decode("")
                    + sourceName + StringDecoder.decode(""));
            return;
        }
        AdSourceIdConfigCache.loadConfigs();
        //检测广告源
        AdSourceRegistry registry = AdSourceRegistry.getInstance(params);
        // Kept in the field even when a check below rejects it, but initEnable stays false because
        // adRequested is then not set by this call.
        this.adSource = registry.getSource(sourceName);
        if (adSource == null) {
            ContentLog.notSupport(StringDecoder.decode("")
                    + sourceName + StringDecoder.decode(""));
            return;
        }
        if (adSource instanceof PlaceholderAdSource || adSource instanceof NamedAdSource) {
            ContentLog.notSupport(StringDecoder.decode("") + sourceName
                    + StringDecoder.decode(""));
            return;
        }
        //检测module版本号
        final ModuleRegistry.ModuleInfo moduleInfo = ModuleRegistry.getModuleInfo(sourceName);
        // Example: module versionCode 5 with target 7 is rejected; a module with no registry info
        // skips the check entirely.
        if (moduleInfo != null && moduleInfo.versionCode < adTargetVersionCode) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            StringHelper.appendDecodedPair(builder, sourceName, "");
            ContentLog.notSupport(builder.append(adTargetVersionName).toString());
            return;
        }
        // The flag is set before the readiness test, so an already ready source counts as
        // requested without a second init call.
        adRequested = true;
        if (adSource.isReady()) {
            return;
        }
        adSource.init(context, params);
    }


    /**
     * Null and "" both count as empty for TextUtils.isEmpty; either logs the given name and
     * withdraws the request so initEnable returns false afterwards.
     */
    public void checkEmpty(String content, String name) {
        if (TextUtils.isEmpty(content)) {
            ContentLog.notSupport(name);
            adRequested = false;
        }
    }

    public boolean initEnable() {
        return adRequested && adSource != null && adSource.isReady();
    }


}
