/*
 * Registers the Baidu content source with the module framework. nativeInit installs an activity
 * tracker once per instance, then has ContentSourceInspector check and initialise the ad SDK
 * against a target version; its enable result becomes the init result. loadInfo gives the caller's
 * listener a BaiduInfoLoader together with the channel list, and createLoader builds the same
 * loader without a listener.
 */
package com.xm.ark.content.baidu;

import android.app.Application;
import android.content.Context;

import com.xm.ark.content.base.ContentParams;
import com.xm.ark.content.base.info.InfoListener;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.BaseContentModule;
import com.xm.ark.content.base.module.IBaiduModule;
import com.xm.ark.content.base.utils.ContentSourceInspector;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppActivityTracker;
import unnamed.BaiduInfoLoader;

public final class BaiduModule extends BaseContentModule implements IBaiduModule {
    /**
     * Ensures the lifecycle callback is registered only once, however many times nativeInit runs.
     */
    private boolean firstInit = true;
    public static final String moduleName = StringDecoder.decode("");

    @Override
    public int getCode() {
        // Module code 220, the same value ContentBaseModule returns.
        return 220;
    }

    @Override
    public String codeName() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean nativeInit(Application context, ContentParams params) {
        if (firstInit) {
            firstInit = false;
            context.registerActivityLifecycleCallbacks(new AppActivityTracker());
        }
        ContentSourceInspector initiator = new ContentSourceInspector(StringDecoder.decode(""))
                .adTargetVersionCode(21600)
                .adTargetVersionName(StringDecoder.decode(""));
        initiator.checkAndInitAd(context);
        return initiator.initEnable();
    }

    @Override
    public InfoLoader createLoader(Context context, InfoParams params, ContentConfig config) {
        return new BaiduInfoLoader(context, params, config);
    }

    @Override
    public void loadInfo(Context context, InfoParams params, ContentConfig config) {
        // Returns silently when the module is not initialised or no listener is set, so the caller
        // gets no callback in either case.
        if (!checkInit()) {
            return;
        }
        InfoListener infoListener = params.getListener();
        if (infoListener == null) {
            return;
        }
        List<String> channelIds = config.channelIds;
        // When the config has no channel list, a single channel "1090" is used; an empty but
        // non-null list is passed through unchanged.
        if (channelIds == null) {
            channelIds = new ArrayList<>();
            channelIds.add(String.valueOf(1090));
        }
        InfoLoader infoLoader = new BaiduInfoLoader(context, params, config);
        infoListener.onLoaded(infoLoader, channelIds);
    }
}
