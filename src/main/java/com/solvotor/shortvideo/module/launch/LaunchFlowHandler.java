/*
 * Decides what the launch screen does once the launch check reports whether an ad must be shown.
 * With no ad, it starts the screen's animation and initialises A/B tests. In every case it then
 * runs the launch tasks, page-info loading and sync start-up. Next it opens the main activity,
 * starts the main flow, or first shows a permission guide whose result leads to the main flow.
 * Network configuration is applied last, if it is ready.
 */
package com.solvotor.shortvideo.module.launch;

import com.application.functions.sync.SyncManager;
import com.blankj.utilcode.util.Utils;
import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.application.YourApplication;
import com.solvotor.shortvideo.module.ab.CommonABTestManager;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.utils.KeyValueStore;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.List;

import unnamed.AdSwitchConfig;
import unnamed.DensityUtils;
import unnamed.LaunchListener;
import unnamed.LaunchTasks;
import unnamed.Logger2;
import unnamed.NetworkConfig;
import unnamed.VideoPageInfoLoader;

public class LaunchFlowHandler extends LaunchListener {
    private LaunchActivity activity;

    public LaunchFlowHandler(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLaunchResult(boolean needShowAd) {
        if (!needShowAd) {
            // Every use of the activity is guarded by isDestroyed, since the result can arrive
            // after the screen has closed.
            if (!this.activity.isDestroyed()) {
                this.activity.startAnimation();
            }
            CommonABTestManager.initialize();
        }
        LaunchTasks.run();
        VideoPageInfoLoader.loadPageInfo();
        SyncManager.start(YourApplication.requireInstance(), AdSwitchConfig.getStringValue(), AdSwitchConfig.getBoolValue());
        // The permission guide is shown only when no ad is needed and DensityUtils.isEnabled
        // returns true for its key; otherwise the flow goes on directly.
        if (!DensityUtils.isEnabled(StringDecoder.decode("")) || needShowAd) {
            Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            Logger2.logFlag(StringDecoder.decode(""), false);
            if (!this.activity.isDestroyed()) {
                if (needShowAd) {
                    this.activity.openMainActivity();
                } else {
                    this.activity.startMainFlow();
                }
            }
        } else {
            Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            Logger2.logFlag(StringDecoder.decode(""), false);
            if (!this.activity.isDestroyed()) {
                PermissionGuideActivity.start(this.activity, YourApplication.requireInstance().getResources().getString(R.string.a83), new PermissionGuideActivity.PermissionResultListener() {
                    @Override
                    public void onResult(boolean isSuccess, List<String> list, List<String> deniedList) {
                        // Saves the current time for each denied permission, keyed by the
                        // permission name.
                        for (String permission : deniedList) {
                            KeyValueStore.putLong(permission, System.currentTimeMillis());
                        }
                        Logger2.log(StringDecoder.decode(""), StringDecoder.decode("") + isSuccess);
                        Logger2.logFlag(StringDecoder.decode(""), isSuccess);
                        Utils.init(YourApplication.requireInstance());
                        // Runs whether or not the permissions were granted, so a denial does not
                        // block the launch.
                        LaunchFlowHandler.this.activity.startMainFlow();
                    }
                }, StringDecoder.decode(""));
            }
        }
        if (NetworkConfig.isReady()) {
            NetworkClient.setConfig(NetworkConfig.get());
        }
    }
}
