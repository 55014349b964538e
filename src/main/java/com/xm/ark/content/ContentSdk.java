/*
 * Static gate for the content SDK. init runs once after the ad core is ready: it performs
 * debug-only checks, sets up modules, logging and the network controller, and stores a
 * ContentApiImpl that api then returns. Before a successful init, api logs an error and returns a
 * no-op DefaultContentApi.
 */
package com.xm.ark.content;

import android.app.Application;

import androidx.annotation.NonNull;

import com.content.ContentApiImpl;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentParams;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.ContentNetworkController;
import com.solvotor.shortvideo.StringDecoder;

public final class ContentSdk {

    private static boolean initialized;

    private static ContentApi instance;

    /**
     * Throws so that the class is never instantiated, even through reflection.
     */
    private ContentSdk() {
        throw new RuntimeException(ContentSdk.class.getSimpleName() + StringDecoder.decode(""));
    }

    @NonNull
    public static ContentApi api() {
        // Without an instance, each call builds a new default object; none is cached.
        ContentApi api = instance;
        if (api == null) {
            ContentLog.e(StringDecoder.decode(""));
            api = new ContentApi.DefaultContentApi();
        }

        return api;
    }

    public static void init(Application application, ContentParams contentParams) {
        if (initialized) {
            ContentLog.e(StringDecoder.decode(""));
            return;
        }

        // When the ad core is not ready, init returns before setting the flag, so a later call can
        // still succeed.
        if (!AdCoreConfig.isInitialized()) {
            ContentLog.e(StringDecoder.decode(""));
            return;
        }

        // The flag is set before the debug checks, so if one throws, later init calls are refused
        // and instance stays null.
        initialized = true;

        if (ContentLog.isDebug()) {
            if (!AdCoreConfig.isDebugMode()) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
        }

        if (ContentLog.isDebug()) {
            int version = ModuleService.getService(IModuleSceneAdService.class)
                .getSDKVersionCode();
            // In debug mode the scene-ad SDK must report version code 22402 or higher; for
            // example, 22401 throws.
            if (version < 22402) {
                ContentLog.notSupport(StringDecoder.decode(""));
                throw new RuntimeException(StringDecoder.decode(""));
            }
        }

        Module.init(application, contentParams);
        // Debug logging follows the params from here on; null params turn it off.
        ContentLog.debug(contentParams != null && contentParams.isDebug());

        instance = new ContentApiImpl();

        ContentNetworkController.update(application);
    }


    @NonNull
    public static String getVersionName() {
        return StringDecoder.decode("");
    }

    public static int getVersionCode() {
        return 220;
    }



}
