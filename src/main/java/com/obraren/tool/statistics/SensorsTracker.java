/*
 * Configures and drives the Sensors Data analytics SDK. init picks the server URL and starts the
 * SDK. It then stores one-time profile fields and super properties that go with every event. It
 * also installs a track callback and an event listener, which trigger a daily device report and
 * delayed flushes, and turns on auto-tracking. When isFirstPrivacy is false, collection starts
 * disabled until identifyAndCollect sets the user identity and enables it. sanitizeProperties
 * converts fastjson maps for the SDK and records every rejected or shortened property in
 * pendingEvents, which EventDumpTask later sends through track2.
 */
package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.solvotor.shortvideo.StringFog;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.DeviceInfo2;
import com.obraren.tool.utils.KeyValueStore;
import com.obraren.tool.utils.SystemUtils;
import com.obraren.tool.utils.ThreadUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSwitchConfig;
import unnamed.ApkChannelReader;
import unnamed.IdentityHelper;
import unnamed.NetworkReporter;

public class SensorsTracker {
    //仅执行一次的profile的标识符
    private static final String profileOnceKey = StringFog.decrypt("");

    /**
     * sanitizeProperties appends to this shared static list and EventDumpTask iterates it.
     */
    static List<PendingEvent> pendingEvents = new ArrayList<PendingEvent>();

    /**
     * Holds a property key and a message that says why the key was dropped or its value cut.
     */
    public static class PendingEvent {
        private String name;
        private String message;
        public PendingEvent(String n, String m) {
            name = n;
            message = m;
        }
        public String getMessage() { return message;}
        public String getName() { return name;}
    }

    /**
     * Each property key must match this whole pattern, because matches() is used and not find(),
     * ignoring case, or the key is skipped.
     */
    private static final Pattern keyPattern = Pattern.compile(StringFog.decrypt(""), Pattern.CASE_INSENSITIVE);

    /**
     * Builds a new org.json object that holds only accepted keys and values; a null input gives an
     * empty object. Long strings are cut inside props itself, so the caller's map changes too.
     */
    static JSONObject sanitizeProperties(com.alibaba.fastjson.JSONObject props) {
        JSONObject ret = new JSONObject();
        if (props == null) {
            return ret;
        }

        for(String k : props.keySet()) {
            boolean checkValue = true;
            // A null or empty key cannot be named in the record, so a fixed name and message are
            // stored instead.
            if(k == null || k.length() < 1) {
                checkValue = false;
                pendingEvents.add(new PendingEvent(StringFog.decrypt(""),
                        StringFog.decrypt("")));
            } else {
                if(!keyPattern.matcher(k).matches()) {
                    checkValue = false;
                    pendingEvents.add(new PendingEvent(k, StringFog.decrypt("") + k + StringFog.decrypt("")));
                }
            }
            if(!checkValue) continue;

            try {
                Object o = props.get(k);
                // Accepted value types are CharSequence, Number, fastjson JSONArray, Boolean and
                // Date. A null value fails every instanceof test, so o.toString() in the else
                // branch throws and the catch records the key.
                if((o instanceof CharSequence)||(o instanceof Number)||(o instanceof com.alibaba.fastjson.JSONArray)||(o instanceof Boolean)||(o instanceof Date)) {
                    // One particular key may hold up to 16382 characters, and every other key up
                    // to 8191. For example, a 10000-character String under an ordinary key keeps
                    // its first 8191 characters plus the suffix. Only String values are cut; other
                    // CharSequence values pass through unchanged.
                    if(StringFog.decrypt("").equals(k)) {
                        if((o instanceof String)&&(((String)o).length() > 16382)) {
                            props.put(k, ((String)o).substring(0, 16382) + StringFog.decrypt(""));
                            pendingEvents.add(new PendingEvent(k, StringFog.decrypt("") + k + StringFog.decrypt("") + o.toString() + StringFog.decrypt("")));
                        }
                    } else {
                        if((o instanceof String)&&(((String)o).length() > 8191)) {
                            props.put(k, ((String)o).substring(0, 8191) + StringFog.decrypt(""));
                            pendingEvents.add(new PendingEvent(k, StringFog.decrypt("") + k + StringFog.decrypt("") + o.toString() + StringFog.decrypt("")));
                        }
                    }
                    // The value is read again here so that a string cut above is copied in its
                    // shortened form.
                    ret.put(k, props.get(k));
                } else {
                    pendingEvents.add(new PendingEvent(k, StringFog.decrypt("") + k + StringFog.decrypt("") + o.toString() + StringFog.decrypt("")));
                }
            } catch (Exception e) {
                pendingEvents.add(new PendingEvent(k, StringFog.decrypt("") + k + StringFog.decrypt("")));
            }
        }
        return ret;
    }

    /**
     * 初始化神策数据
     */
    public static void init(Application application, boolean isFirstPrivacy, boolean debug) {
        // The test server URL is chosen when SystemUtils reports a test environment, otherwise the
        // production URL.
        String serverUrl = SystemUtils.isTestEnvironment() ?
                ProviderRouter.getInstance().getStatisticsConfig().getTestServerUrl() :
                ProviderRouter.getInstance().getStatisticsConfig().getServerUrl();
        SAConfigOptions options = new SAConfigOptions(serverUrl);

        // 开启点击图,可选
        options.enableHeatMap(true);
        // 开启Log,可选
        options.enableLog(debug);

        // Collection is turned off before startWithConfigOptions, so nothing is sent until
        // identifyAndCollect enables it.
        if (!isFirstPrivacy) {
            options.disableDataCollect();
        }
        // 初始化SDK
        SensorsDataAPI.startWithConfigOptions(application, options);
        // This runs after startWithConfigOptions, because identifyAndCollect uses sharedInstance,
        // which needs the started SDK.
        if (isFirstPrivacy) {
            // 执行身份识别代码
            identifyAndCollect(application);
        }


        String appChannel = ApkChannelReader.getChannel(application);
        // Any exception in this block is swallowed, so a failing put skips every later profile or
        // super property step without a log.
        try {
            // 用户属性
            JSONObject profilePropertie = new JSONObject();
            profilePropertie.put(StringFog.decrypt(""), ProviderRouter.getInstance()
                    .getStatisticsConfig().getProductTag());
            profilePropertie.put(StringFog.decrypt(""), appChannel);
            profilePropertie.put(StringFog.decrypt(""),
                    AppUtils.getAppName());
            // The stored flag defaults to true, so only the first launch calls profileSetOnce; it
            // then stores false, and later launches skip the call.
            if (KeyValueStore.getBoolean(profileOnceKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profilePropertie);
                KeyValueStore.putBoolean(profileOnceKey, false);
            }
            // 全局属性
            JSONObject properties = new JSONObject();
            // Super properties are attached by the SDK to every later event. The channel appears
            // under more than one key, and the version code is stored both as a string and as a
            // number.
            properties.put(StringFog.decrypt(""), ProviderRouter
                    .getInstance().getStatisticsConfig().getProductTag());
            //渠道信息
            properties.put(StringFog.decrypt(""), appChannel);
            properties.put(StringFog.decrypt(""),
                    !TextUtils.isEmpty(NetworkClient.getBaseHost()));
            properties.put(StringFog.decrypt(""),
                    ProviderRouter.getInstance().getProductInfo().getPrdId());
            properties.put(StringFog.decrypt(""),
                    AdSwitchConfig.getStringValue());
            // 应用版本号
            properties.put(StringFog.decrypt(""),
                    String.valueOf(AppUtils.getAppVersionCode()));
            properties.put(StringFog.decrypt(""), appChannel);
            properties.put(StringFog.decrypt(""), AppUtils
                    .getAppVersionCode());
            properties.put(StringFog.decrypt(""), 308);
            properties.put(StringFog.decrypt(""), DeviceInfo2.getCpuAbi());
            // Registered after all puts, so one failing put means none of these properties are
            // registered.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (
                Exception e) {
        }

        // Runs for each tracked event before it is stored.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
                // Only the day of the year is compared with the stored value, which defaults to 0.
                // For example, if the stored value is 45 and today is day 46, the report runs and
                // 46 is stored; later matching events that day are skipped.
                if ((eventName.equals(StringFog.decrypt("")) || (eventName
                        .equals(StringFog.decrypt("")))) && (Calendar.getInstance()
                        .get(Calendar.DAY_OF_YEAR) != KeyValueStore.getInt(StringFog
                        .decrypt(""), 0))) {

                    NetworkReporter.getInstance(application).reportDeviceInfo();
                    ThreadUtils2.runOnBackgroundDelayed(FlushRunnable.INSTANCE, 300L);

                    KeyValueStore.putInt(StringFog.decrypt(""), Calendar
                            .getInstance().get(Calendar.DAY_OF_YEAR));
                }

                // Returning true for every event means this callback filters nothing out.
                return true;
            }
        });

        // 神策打点埋点一些逻辑处理
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject eventObject) {
                try {
                    // getString throws JSONException when the key is missing; the catch below
                    // prints it and ignores that event.
                    String name = eventObject.getString(StringFog.decrypt(""));
                    if(name.equals(StringFog.decrypt(""))) {
                        // The flush is delayed by one second on a background thread, not run
                        // inside the SDK callback.
                        ThreadUtils2.runOnBackgroundDelayed(FlushTask.INSTANCE, 1000L);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The identity callbacks are left empty, so identify, login, logout and anonymous-id
            // resets trigger nothing here.
            @Override
            public void identify() {

            }

            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void resetAnonymousId() {

            }
        });

        // 开启Log,可选
        SensorsDataAPI.sharedInstance().enableLog(debug);

        // Failures while enabling auto-track are printed and do not stop the rest of init.
        try {
            List<SensorsDataAPI.AutoTrackEventType> autoTrackEventTypeList
                    = new ArrayList<>();
            autoTrackEventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            autoTrackEventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            autoTrackEventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(autoTrackEventTypeList); //设置自动采集
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen(); //开启fragment自动采集（可选）
        } catch (Exception e) {
            e.printStackTrace();
        }

        //采集 App 激活安装事件
        SensorsDataAPI.sharedInstance().trackInstallation(StringFog.decrypt(""));
        // 开启 RN 的 AutoTrack
    }

    /**
     * Events with a null or empty name are dropped; properties go to the SDK unchanged.
     */
    public static void track2(String eventName, JSONObject properties) {
        if(TextUtils.isEmpty(eventName)) return;
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    /**
     * Adds or replaces a single super property holding the given channel for all later events.
     */
    public static void registerSuperProperty(String appChannel) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringFog.decrypt(""), appChannel);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化神策数据采集
     * @param context 上下文
     */
    public static void identifyAndCollect(Context context) {
        // The identity is set before collection is enabled, so events sent after this point carry
        // it. This is the counterpart of disableDataCollect in init.
        SensorsDataAPI.sharedInstance().identify(IdentityHelper.getIdentity(context));

        SensorsDataAPI.sharedInstance().enableDataCollect();

        // With a non-null context, NetworkReporter is created from the application context. The
        // request's response is then handled by SuperPropertiesResponse.
        if (context != null) {
            NetworkReporter.getInstance(context.getApplicationContext());
            SuperPropertiesResponse callback = new SuperPropertiesResponse();
            NetworkClient.newRequest(NetworkClient.buildUrl(StringFog.decrypt("")))
                    .execute(callback);
        }
    }

}
