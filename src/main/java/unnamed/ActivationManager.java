/*
 * Runs channel activation at app start. init stores the application and handler in static fields,
 * so it must run before the other methods. In the main process it either waits for a delayed
 * callback or calls start; other processes only wait for that callback. start asks DeviceActivator
 * for a prejudge result, and onPrejudgeResult saves the channel and nature flag in AdSwitchConfig.
 * It then finishes setup or schedules fetchChannel five seconds later, which requests a channel
 * name that trackInstall applies. shutdown and trackInstall run the handler's fallback sequence
 * only while the shared initialized flag is false, and only shutdown sets it.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.xm.ark.deviceActivate.PrejudgeListener;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.xm.ark.deviceActivate.PrivacyManager;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.statistics.SensorsTracker;
import com.obraren.tool.utils.NetworkStatus;
import com.obraren.tool.utils.CommandOutputCheck;
import com.obraren.tool.utils.ThreadUtils2;

import java.util.Objects;

import org.json.JSONException;

/**
 * 渠道加载器
 */
public class ActivationManager {

    /**
     * Set only by init. Every later method dereferences it, so they all need init to have run
     * first.
     */
    private static Application app;
    private static ChannelHandler handler;

    /**
     * Starts false and is set only by shutdown. start returns at once while it is true, and init
     * clears it again in the main process.
     */
    private static boolean initialized;

    public static void init(Application application, ChannelHandler handler) {
        app = application;
        ActivationManager.handler = handler;

        // Refreshes the check with the current connectivity only when it does not already report a
        // match.
        if (!CommandOutputCheck.isMatched()) {
            CommandOutputCheck.update(NetworkStatus.isConnected());
        }

        Logger2.init();

        // The prefetch task runs on a pool thread, so it may still be running while the rest of
        // init proceeds.
        ThreadUtils2.runOnThreadPool(StartupTasks.prefetch);

        // A process name equal to the package name marks the main process. Only that process
        // reports analytics, calls onInit and may call start.
        if (AppUtils.getCurProcessName(app).equals(app.getPackageName())) {
            // An empty stored string means no channel has been saved yet, so this run is marked as
            // the first.
            if (TextUtils.isEmpty(AdSwitchConfig.getStringValue())) {
                AdCoreConfig.setFirstRun(app, true);
            }
            // isNature becomes false when the stored boolean and the callback flag are both true,
            // or whenever the flag is disabled. For example, with the flag disabled, isNature is
            // false whatever the callback reports.
            DelayedCallbackRunner.runWithDelay(flag -> {
                boolean isNature = true;
                if ((AdSwitchConfig.getBoolValue() && flag) || !AdSwitchConfig.isFlagEnabled()) {
                    isNature = false;
                }
                SensorsTracker.init(app, isNature, NetworkStatus.isConnected());
                Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                Logger2.log(StringDecoder.decode(""), StringDecoder.decode("") + isNature);
            });
            // Runs right away, without waiting for the delayed callback above.
            handler.onInit(app, true);
            // Scheduled 13 seconds after init on a background thread.
            ThreadUtils2.runOnBackgroundDelayed(AppState::isFlagTwo, 13000);

            // Cleared before start so that a previous shutdown in this process does not make start
            // return early.
            initialized = false;
            // Without the second flag, start is not called here, so activation waits for another
            // caller.
            if (AdSwitchConfig.isSecondFlagEnabled()) {
                start();
            }
        } else {
            // With a saved channel and the flag enabled, a non-main process calls onReady when the
            // callback reports failure or the stored boolean is false.
            if (!TextUtils.isEmpty(AdSwitchConfig.getStringValue()) && AdSwitchConfig.isFlagEnabled()) {
                DelayedCallbackRunner.runWithDelay(success -> {
                    if (!success || !AdSwitchConfig.getBoolValue()) {
                        handler.onReady(app);
                    }
                });
            }
        }
        // Scheduled in every process, ten seconds after init.
        ThreadUtils2.runOnBackgroundDelayed(BackgroundTask.refresh, 10000);
    }

    public static ChannelHandler getHandler() {
        return handler;
    }

    /**
     * Replays the handler sequence onInit(false), onAppStart, onActivate(false), onReady in that
     * order. It then sets initialized, so later calls and start do nothing until init clears it.
     */
    static void shutdown() {
        if (handler != null && app != null && !initialized) {
            handler.onInit(app, false);
            Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            SensorsTracker.identifyAndCollect(app);
            handler.onAppStart(app);
            handler.onActivate(app, false);
            handler.onReady(app);
            initialized = true;
        }
    }

    public static void start() {
        if (initialized) {
            return;
        }
        // A saved channel with the flag enabled skips a new prejudge request and relies on the
        // delayed callback instead.
        if (!TextUtils.isEmpty(AdSwitchConfig.getStringValue()) && AdSwitchConfig.isFlagEnabled()) {
            Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            DelayedCallbackRunner.runWithDelay(new BoolCallback() {
                @Override
                public void call(boolean success) {
                    if (success) {
                        Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        // On failure the fallback sequence runs first. onShutdown follows on a
                        // non-main thread only when the stored boolean is false.
                        shutdown();
                        AdSwitchConfig.getBoolValue();
                        if (!AdSwitchConfig.getBoolValue()) {
                            ThreadUtils2.runOffMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                    handler.onShutdown(app);
                                }
                            });
                        }
                    }
                }
            });
            return;
        }
        Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
        // The device id is refreshed only while connected; otherwise the earlier value stays.
        if (NetworkStatus.isConnected()) {
            AdCoreConfig.setDeviceId(DeviceInfoHelper.getDeviceInfo(app));
        }
        // Called before the prejudge request is sent, so the handler sees activation start before
        // any result arrives.
        handler.onActivate(app, true);
        Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
        PrejudgeListener listener = ActivationManager::onPrejudgeResult;
        int channelType = AdCoreConfig.channelType;
        // The result arrives in onPrejudgeResult.
        DeviceActivator.getInstance().fetchPrejudge(listener, false);
    }

    /**
     * Runs the handler sequence after clearing AdCoreConfig, then tracks an analytics event with
     * the access token and new-day flag. It checks initialized but never sets it, so each call
     * while it is false replays the sequence.
     */
    static void trackInstall(String channelName) {
        if (handler != null && app != null && !initialized) {
            String channelNameKey = StringDecoder.decode("");
            Logger2.log(StringHelper.appendDecodedString("", StringHelper.newBuilderFrom(channelNameKey)),
                    StringHelper.newBuilderFrom(channelNameKey)
                            .append(StringDecoder.decode(""))
                            .append(channelName).toString());
            handler.onInit(app, false);
            AdCoreConfig.clearConfig();
            SensorsTracker.identifyAndCollect(app);
            handler.onAppStart(app);
            handler.onActivate(app, false);
            handler.onReady(app);
            String userId = AppState.getAccessToken();
            String eventName = StringDecoder.decode("");
            // A JSONException only skips the event; the handler calls above have already run.
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), userId);
                jsonObject.put(StringDecoder.decode(""), AppState.isNewDay());
                jsonObject.put(StringDecoder.decode(""), eventName);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves entity.isNatureChannel, then picks a path. With code 200 and a non-nature channel it
     * saves the channel, runs shutdown and reports activation. With code 200 and a nature channel
     * it only logs. Other codes and empty results retry through fetchChannel after five seconds.
     */
    static void onPrejudgeResult(PrejudgeNatureBean entity) {
        // A null entity or an empty channel stores true and schedules the retry.
        if (entity != null && !TextUtils.isEmpty(entity.activityChannel)) {
            String tag = StringDecoder.decode("");
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            StringHelper.appendDecodedPair(builder, entity.activityChannel, "");
            Logger2.log(tag, builder.append(entity.isNatureChannel).toString());
            // This stored value is what the later getBoolValue checks read, unless something else
            // changes it first.
            AdSwitchConfig.setBoolValue(entity.isNatureChannel);
            // A null or blocked bucket, or a pending privacy prompt, skips every branch below and
            // ends at the log after this block, with the channel not saved.
            if (BucketManager.getInstance() != null && !BucketManager.getInstance().isBlocked()) {
                int channelType = AdCoreConfig.channelType;
                if (!PrivacyManager.getInstance().needsPrivacyPrompt(entity)) {
                    if (entity.code == 200) {
                        if (!AdSwitchConfig.getBoolValue()) {
                            AdCoreConfig.setFirstRun(app, false);
                            Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                            AdSwitchConfig.setStringValue(entity.activityChannel);
                            SensorsTracker.registerSuperProperty(entity.activityChannel);
                            AdSwitchConfig.setFlagEnabled(true);
                            shutdown();
                            handler.reportActivation(app, true, entity.activityChannel, entity.isNatureChannel, new IResponse<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    AdSwitchConfig.getBoolValue();
                                }
                                @Override
                                public void onFailure(String code, String msg) {
                                }
                            });
                            // reportActivation's callback does not gate this check. onShutdown
                            // runs as soon as the stored boolean is still false.
                            if (AdSwitchConfig.getBoolValue()) {
                                return;
                            }
                            Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                            handler.onShutdown(app);
                            return;
                        }
                        Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        // Any code other than 200 retries through fetchChannel five seconds later.
                        ThreadUtils2.runOnBackgroundDelayed(ActivationManager::fetchChannel, 5000);
                    }
                    return;
                }
            }
            String privacyTag = StringDecoder.decode("");
            StringBuilder privacyBuilder = new StringBuilder();
            privacyBuilder.append(StringDecoder.decode(""));
            StringHelper.appendDecodedPair(privacyBuilder, entity.activityChannel, "");
            Logger2.log(privacyTag, privacyBuilder.append(entity.isNatureChannel).toString());
        } else {
            AdSwitchConfig.setBoolValue(true);
            Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            ThreadUtils2.runOnBackgroundDelayed(ActivationManager::fetchChannel, 5000);
        }
    }

    /**
     * Acts only when AppState.isFlagTwo is true. It clears both active flags, then requests the
     * channel from the server. A non-empty channel name in the response goes to trackInstall, and
     * a failure only logs, with no further retry scheduled here.
     */
    static void fetchChannel() {
        boolean isTwo = AppState.isFlagTwo();
        Logger2.log(StringDecoder.decode("") + isTwo, StringDecoder.decode(isTwo ? "" : ""));
        if (isTwo) {
            AdCoreConfig.setActiveFlags(app, false, false);
            DeviceReporter reporter = DeviceReporter.getInstance();
            String path = StringDecoder.decode("");
            IResponse callback = new IResponse() {
                @Override
                public void onSuccess(Object response) {
                    JSONObject jsonObject = (JSONObject) response;
                    try {
                        // An exception while reading the key is printed and swallowed, leaving the
                        // channel unapplied.
                        String channelName = jsonObject.getString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(channelName)) {
                            trackInstall(channelName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            };
            Objects.requireNonNull(reporter);
            // Requests the activated channel from the server
            NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("") + path)).execute(callback);
        }
    }
}
