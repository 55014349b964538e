/*
 * Collects analytics event properties and dispatches them to one of two trackers. newRequest
 * returns a builder that its constructor prefills with product, location, SDK, OS, device,
 * network, app and screen fields. The config overloads then add content or scene fields, and put
 * ignores empty keys and null values. Finally request sends to StatisticsAgent, while request23
 * sends through the lazily obtained SensorsTracker. Because JSONObject.put replaces existing keys,
 * a later put or config call overwrites earlier values such as source_id and adpos_id.
 */
package com.xm.ark.content.base.network.stat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.JSONUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;
import com.xm.ark.sensorsdata.SensorsTracker;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NetworkTypeNames;
import unnamed.StringHelper;

/**
 * 内容埋点上报
 */
public final class ContentStatistics {
    /**
     * Filled on the first track call and reused for every later call.
     */
    private static SensorsTracker sensorsTracker;

    static {
        StringDecoder.decode("");
    }

    /**
     * Obtains the tracker under the class lock only while it is still unset, then forwards the
     * event and properties unchanged.
     */
    public static void track(String event, JSONObject object) {
        if (sensorsTracker == null) {
            synchronized (ContentStatistics.class) {
                if (sensorsTracker == null) {
                    sensorsTracker = SensorsTracker.getInstance();
                }
            }
        }
        sensorsTracker.track(event, object);
    }

    public static ContentStatisticsRequest newRequest(String event) {
        return new ContentStatisticsRequest(event);
    }

    public static class ContentStatisticsRequest {
        private final String eventName;
        private final JSONObject properties;

        /**
         * Every request starts with the same device and app properties, so callers only add
         * event-specific fields.
         */
        public ContentStatisticsRequest(String eventName) {
            this.eventName = eventName;
            properties = new JSONObject();
            Context context = AdCoreConfig.getApplication();
            put("prd_id", AdCoreConfig.getProductId());
            put("user_location", ModuleService.getService(ISdkConfigService.class).getCity());
            // The same code is reported as both sdk_version and xm_lib_version.
            Integer versionCode = 220;
            put("sdk_version", versionCode);
            put("sdk_version_name", "2.2.0.0");
            put("xm_os", "Android");
            String androidOsVersion = Build.VERSION.RELEASE;
            // A null or empty release string is reported as UNKNOWN; otherwise it is trimmed.
            androidOsVersion = TextUtils.isEmpty(androidOsVersion) ? "UNKNOWN" : androidOsVersion.trim();
            put("xm_os_version", androidOsVersion);
            String androidModel = Build.MODEL;
            androidModel = TextUtils.isEmpty(androidModel) ? "UNKNOWN" : androidModel.trim();
            put("xm_model", androidModel);
            put("xm_network_type", NetworkTypeNames.getNetworkTypeName());
            put("xm_lib", "Android");
            put("xm_lib_version", versionCode);
            put("xm_lib_version_name", "2.2.0.0");
            // In this code every event reports $is_first_day as true.
            put("$is_first_day", Boolean.TRUE);
            put("xm_manufacturer", StatisticsDataAUtils.getManufacturer());

            // If the package lookup fails, the error is logged and both app version fields are
            // left out.
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                put("app_version", packageInfo.versionCode);
                put("app_version_name", packageInfo.versionName);
            } catch (Exception e) {
                ContentLog.developE(e);
            }
            // The display metrics serve as the fallback size if the real-size query below throws.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            try {
                // getRealSize reports the full display size, and the rotation is passed so the
                // helpers can decide width and height per orientation.
                Display display = ((WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                int rotation = display.getRotation();
                Point size = new Point();
                display.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
                put("xm_screen_width", StatisticsDataAUtils.getScreenWidth(rotation, screenWidth, screenHeight));
                put("xm_screen_height", StatisticsDataAUtils.getScreenHeight(rotation, screenWidth, screenHeight));
            } catch (Exception e) {
                // These are the metrics values, unless getRealSize already ran before the failure,
                // in which case they are the real size.
                put("xm_screen_width", screenWidth);
                put("xm_screen_height", screenHeight);
            }
            String spi = Machine.getDeviceAndroidId(context);
            // device_id is omitted entirely when the Android id is empty.
            if (!TextUtils.isEmpty(spi)) {
                put("device_id", spi);
            }
        }

        /**
         * 写入内容配置相关属性，为空时不做处理
         */
        public ContentStatisticsRequest config(@Nullable ContentConfig contentConfig) {
            // A null config leaves the request unchanged so calls can still be chained.
            if (contentConfig == null) {
                return this;
            }
            // The platform is written as source_id and sourceId as place_id. Because each chained
            // put skips nulls, missing config values simply leave keys absent.
            put("info_position_id", contentConfig.contentPosId)
                    .put("info_position_name", contentConfig.contentPosName)
                    .put("info_type", contentConfig.type)
                    .put("stg_id", contentConfig.stgId)
                    .put("source_id", contentConfig.platform)
                    .put("place_id", contentConfig.sourceId)
                    .put("channel_id", String.valueOf(contentConfig.getChannelId()))
                    .put("adpos_id", contentConfig.adPosId)
                    .put("session_id", contentConfig.getSessionId());
            return this;
        }

        /**
         * 写入场景配置相关属性，为空时不做处理
         */
        public ContentStatisticsRequest config(@Nullable SceneConfig sceneConfig) {
            if (sceneConfig == null) {
                return this;
            }
            // getId goes to scene_id and getSceneId to scene_db_id; source_id and adpos_id
            // overwrite any values set by the content overload.
            put("scene_id", sceneConfig.getId())
                    .put("scene_db_id", sceneConfig.getSceneId())
                    .put("source_id", sceneConfig.getPlaceId())
                    .put("adpos_id", sceneConfig.getAdId())
                    .put("adpos_insert_id", sceneConfig.getAdInsertId())
                    .put("platform_name", sceneConfig.getPlatformName());
            return this;
        }

        public ContentStatisticsRequest put(@NonNull String key, @Nullable Object value) {
            // Empty keys and null values are dropped silently rather than stored.
            if (TextUtils.isEmpty(key) || value == null) {
                return this;
            }
            try {
                // JSONObject.put throws for non-finite numbers such as NaN; the error is logged
                // and that key is skipped.
                properties.put(key, value);
            } catch (JSONException e) {
                ContentLog.developE(e);
            }
            return this;
        }

        public void request() {
            // The formatted property dump is built only in debug mode, so release builds skip the
            // string work.
            if (ContentLog.isDebug()) {
                StringBuilder requestPrint = new StringBuilder();
                requestPrint.append(StringDecoder.decode(""));
                StringHelper.appendDecodedPair(requestPrint, eventName, "");
                requestPrint.append(properties.toString()).append(StringDecoder.decode(""));
                String formatted = JSONUtils.formatJson(requestPrint.toString());
                ContentLog.d(StringDecoder.decode(""), formatted);
            }
            // Sends the event through StatisticsAgent using the application from AdCoreConfig.
            StatisticsAgent.getInstance(AdCoreConfig.getApplication()).track(eventName, properties);
        }

        /**
         * Logs exactly as request does, but sends through the shared SensorsTracker instead of
         * StatisticsAgent.
         */
        public void request23() {
            if (ContentLog.isDebug()) {
                StringBuilder requestPrint = new StringBuilder();
                requestPrint.append(StringDecoder.decode(""));
                StringHelper.appendDecodedPair(requestPrint, eventName, "");
                requestPrint.append(properties.toString()).append(StringDecoder.decode(""));
                String formatted = JSONUtils.formatJson(requestPrint.toString());
                ContentLog.d(StringDecoder.decode(""), formatted);
            }
            ContentStatistics.track(eventName, properties);
        }
    }
}
