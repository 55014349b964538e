/*
 * Keeps per-platform credential records (app id, app key, partner, secure key) in one lazily
 * created singleton. The first getInstance call reads a JSON map from MMKV, and the four getters
 * then serve lookups from that in-memory map. update swaps the whole map and writes its JSON back,
 * so the next process start loads the same map. Each getter looks up the map by platform
 * concatenated with type and returns the caller's default whenever the record or the requested
 * field is missing or empty.
 */
package com.xm.ark.content.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.content.base.model.ContentPlatform;
import com.xm.ark.content.base.model.ContentPlatformKey;
import com.xm.ark.content.base.model.ContentPlatformType;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Map;

public final class ContentPlatformKeyManager {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a reference to
     * a half-built manager.
     */
    private static volatile ContentPlatformKeyManager instance;

    private final MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));

    /**
     * Keyed by platform + type with no separator. It can be null when nothing parses from storage
     * or update is given null, which is why every getter checks for null before calling get.
     */
    private Map<String, ContentPlatformKey> platformKeys;

    private ContentPlatformKeyManager() {
        // Storage is read only here, once per process, so later changes reach this manager only
        // through update.
        String json = mmkv.getString(StringDecoder.decode(""), StringDecoder.decode(""));

        // fastjson does the parsing, and the Gson TypeToken only supplies the generic Map<String,
        // ContentPlatformKey> type so the values come back as ContentPlatformKey.
        platformKeys = JSON.parseObject(json, new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    /**
     * The first null check skips locking once the instance exists, and the second stops two
     * threads that both saw null from each building one.
     */
    public static ContentPlatformKeyManager getInstance() {
        if (instance == null) {
            synchronized (ContentPlatformKeyManager.class) {
                if (instance == null) {
                    instance = new ContentPlatformKeyManager();
                }
            }
        }
        return instance;
    }

    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        // For platform "P" and type "T" the lookup key is "PT".
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        // An empty appId is treated the same as a missing record, so the caller's defaultValue is
        // returned in both cases.
        return platformKey != null && !TextUtils.isEmpty(platformKey.appId) ? platformKey.appId : defaultValue;
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        return platformKey != null && !TextUtils.isEmpty(platformKey.appKey) ? platformKey.appKey : defaultValue;
    }

    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        return platformKey != null && !TextUtils.isEmpty(platformKey.appPartner) ? platformKey.appPartner : defaultValue;
    }

    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        return platformKey != null && !TextUtils.isEmpty(platformKey.appSecureKey) ? platformKey.appSecureKey : defaultValue;
    }

    /**
     * Replaces the whole map rather than merging, so any platform absent from platformKeyMap falls
     * back to defaults from now on, in memory and after restart.
     */
    public void update(Map<String, ContentPlatformKey> platformKeyMap) {
        this.platformKeys = platformKeyMap;
        mmkv.putString(StringDecoder.decode(""), JSON.toJSONString(platformKeyMap));
    }
}
