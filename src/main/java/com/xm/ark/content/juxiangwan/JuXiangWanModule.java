/*
 * Wires the TooMeeManager SDK in as a content module that is initialised with a device identifier
 * and then started from an Activity. nativeInit needs a show label from setShowModule, picks IMEI
 * or OAID according to Android version and permissions, and hands it to initTooMee. initTooMee
 * builds an extra parameter string, logs the inputs and calls TooMeeManager.init with the scene
 * config's place id and the key config token. startSdk stores the scene config, validates it, the
 * token and the base class init state, then starts the SDK, sends a statistics request and reports
 * through the listener; sceneConfig, showModule and listener are the state these steps share.
 */
package com.xm.ark.content.juxiangwan;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.toomee.mengplus.manager.TooMeeManager;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.content.base.ContentKeyConfig;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentParams;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.module.BaseContentModule;
import com.xm.ark.content.base.module.IJuXiangWanSceneModule;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanLabel;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanListener;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.StringHelper;

public final class JuXiangWanModule extends BaseContentModule implements IJuXiangWanSceneModule {

    /**
     * One tag shared by every log call in this class.
     */
    private static final String logTag = StringDecoder.decode("");
    private SceneConfig sceneConfig;
    private JuXiangWanListener listener;
    /**
     * Null until setShowModule is called; nativeInit returns false while it is null.
     */
    private JuXiangWanLabel showModule;

    private ContentKeyConfig getKeyConfig() {
        return mContentParams.getContentKeyConfig();
    }

    /**
     * Adds an identifier segment for each non-empty argument, then the show label segment; every
     * caller here passes null for one of the two, so at most one identifier segment appears.
     */
    private void initTooMee(String imei, String oaid) {
        final StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(imei)) {
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
            sb.append(imei);
            sb.append(StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(oaid)) {
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
            sb.append(oaid);
            sb.append(StringDecoder.decode(""));
        }
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        // Dereferences showModule, which nativeInit has checked before any call here.
        sb.append(showModule.toString());

        {
            final String tag = logTag;
            ContentLog.e(tag, StringDecoder.decode("") + sceneConfig.getPlaceId());
            ContentLog.e(tag, StringDecoder.decode("") + Machine.getAndroidId(mApplication));
            // the token is masked so it does not end up in the log
            ContentLog.e(tag, StringDecoder.decode("")
                    + (TextUtils.isEmpty(getKeyConfig().getJuxiangwanToken()) ? "" : "******"));
            ContentLog.e(tag, StringDecoder.decode("") + sb.toString());
        }
        // Receives the unmasked token and the same extra string that was logged just above, with
        // null as the last argument.
        TooMeeManager.init(mApplication,
                sceneConfig.getPlaceId(),
                Machine.getAndroidId(mApplication),
                getKeyConfig().getJuxiangwanToken(),
                sb.toString(),
                null);

    }


    @Override
    public boolean nativeInit(Application application, ContentParams contentParams) {
        if (showModule == null) {
            ContentLog.e(logTag, StringDecoder.decode(""));
            return false;
        }
        // Below API 23 there are no runtime permissions, so the IMEI is read directly and init
        // reports success.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ContentLog.e(logTag, StringDecoder.decode(""));
            initTooMee(Machine.getIMEI(application), null);
            return true;
        }
        // On API 23 and up a missing permission ends init with false before any identifier is
        // read.
        if (ContextCompat.checkSelfPermission(application,
                StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            ContentLog.e(logTag, StringDecoder.decode(""));
            return false;
        }
        // From API 29 the OAID from AdCoreConfig replaces the IMEI, and an empty OAID fails init
        // instead of falling back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String oaid = AdCoreConfig.getMdidInfo().getOaid();
            String eee = "";
            eee = StringHelper.appendDecoded(eee, new StringBuilder(), oaid);
            ContentLog.e(logTag, eee);
            if (TextUtils.isEmpty(oaid)) {
                ContentLog.e(logTag,
                        StringDecoder.decode(""));
                return false;
            }
            initTooMee(null, oaid);
            return true;
        }
        // API 23 to 28 need this further permission check to pass before the IMEI is read.
        if (ContextCompat.checkSelfPermission(application,
                StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            ContentLog.e(logTag,
                    StringDecoder.decode(""));
            return false;
        }
        initTooMee(Machine.getIMEI(application), null);
        return true;
    }

    @Override
    public void setListener(JuXiangWanListener juXiangWanListener) {
        this.listener = juXiangWanListener;
    }

    @Override
    public void setShowModule(JuXiangWanLabel showModule) {
        this.showModule = showModule;
        // The all label is swapped for the combined label, so TooMeeManager never receives all
        // through this module.
        if (this.showModule == JuXiangWanLabel.all) {
            this.showModule = JuXiangWanLabel.isfast_ispuzzle_isfish_ismobile;
        }
    }


    @Override
    public void startSdk(Activity fromActivity, SceneConfig sceneConfig) {
        // Assigned before validation, so a rejected config still replaces the stored one; listener
        // is dereferenced on every path below and must be set first.
        this.sceneConfig = sceneConfig;
        if (sceneConfig == null || TextUtils.isEmpty(sceneConfig.getPlaceId())) {
            listener.onError(StringDecoder.decode(""));
            return;
        }
        // mContentParams is tested first because getKeyConfig dereferences it.
        if (mContentParams == null ||
                getKeyConfig() == null ||
                TextUtils.isEmpty(getKeyConfig().getJuxiangwanToken())) {
            //参数没有传
            listener.onError(StringDecoder.decode(""));
            return;
        }
        // checkInit comes from the base class; a false result stops here before
        // TooMeeManager.start runs.
        if (!checkInit()) {
            //初始化没成功
            listener.onError(StringDecoder.decode(""));
            return;
        }

        TooMeeManager.start(fromActivity);

        // The statistics request and onSuccess happen only after TooMeeManager.start has been
        // called.
        ContentStatistics.newRequest(StringDecoder.decode(""))
                .config(sceneConfig)
                .request();

        listener.onSuccess();
    }

    @Override
    public String codeName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getCode() {
        return 220;
    }
}
