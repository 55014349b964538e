/*
 * Builds a process-wide registry that maps source-type keys to AdSource objects. The constructor
 * tries one platform after another, using the credentials in SceneAdParams. Each platform whose
 * credentials are all non-empty gets an entry: a real source from the loader factory, or a
 * NamedAdSource placeholder if none could be made. Only real sources are recorded, upper-cased, in
 * loadedPlatforms. The names of the loaded platforms are sent as one statistics event.
 * loadConfigSources can later add sources from cached configs, and initAll initializes the sources
 * listed in initSources once; the constructor calls it only when the nature-channel check comes
 * out false.
 */
package com.xm.ark.adcore.core;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.ModuleRegistry;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.NamedAdSource;
import com.xm.ark.adcore.ad.source.ReadyAdSource;
import com.xm.ark.base.services.ITuiaAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSourceIdConfigCache;
import unnamed.StringHelper;

/**
 * 广告平台注册
 */
public class AdSourceRegistry {
    /**
     * Platform key to AdSource class; loadConfigSources instantiates these by reflection instead
     * of going through the loader factory.
     */
    private static final Map<String, Class<? extends AdSource>> sourceClasses = new HashMap<>();
    private static AdSourceRegistry instance = null;
    /**
     * Keys of the sources that initAll initializes; it holds a single decoded key.
     */
    private final String[] initSources = {com.solvotor.shortvideo.StringDecoder.decode("")};
    /**
     * Source-type key to source, filled in the constructor and in loadConfigSources; later
     * registrations under the same key replace earlier ones.
     */
    private Map<String, AdSource> adSources;
    private boolean initialized = false;
    /**
     * Upper-cased keys of platforms that got a real source; loadConfigSources checks it to avoid
     * registering a platform twice.
     */
    private Set<String> loadedPlatforms;
    private SceneAdParams sceneParams;

    /**
     * Runs only once, through getInstance, so every registration below happens on the first
     * caller's thread.
     */
    private AdSourceRegistry(SceneAdParams sceneAdParams) {
        this.sceneParams = sceneAdParams;
        loadedPlatforms = new HashSet<>();
        // Makes sure registration starts from an empty map.
        if (adSources == null) {
            adSources = new HashMap<>();
        } else {
            adSources.clear();
        }

        // Any exception while asking the module service for this source is printed and does not
        // stop construction. The returned object is registered only if it is an AdSource, under
        // its own getSourceType() key.
        try {
            if (!TextUtils.isEmpty(sceneAdParams.getTuiaAppKey())) {
                Object object =
                        ModuleService.getService(ITuiaAdService.class).generateTuiaFoxAdSource();

                if (object instanceof AdSource) {
                    AdSource target = (AdSource) object;
                    adSources.put(target.getSourceType(), target);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Platform names for the statistics event. Unlike loadedPlatforms, they keep their
        // original case.
        ArrayList<String> allLoadedPlatformList = new ArrayList<>();

        String platform01 = com.solvotor.shortvideo.StringDecoder.decode("");
        // Each block below follows one pattern: addSourceIfAvailable returns true only when every
        // credential given is non-empty and the factory returned a real source, and only then is
        // the name added for reporting.
        if (addSourceIfAvailable(platform01, sceneAdParams.getGdtAppId())) {
            allLoadedPlatformList.add(platform01);
        }


        String platform02 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform02, sceneAdParams.getCsjAppId())) {
            allLoadedPlatformList.add(platform02);
        }

        String platform03 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform03, sceneAdParams.getCsjMediationAppId())) {
            allLoadedPlatformList.add(platform03);
        }

        String platform04 = com.solvotor.shortvideo.StringDecoder.decode("");
        // Platforms with two credentials need both to be non-empty; one empty value skips the
        // platform, and nothing is put in the map.
        if (addSourceIfAvailable(platform04, sceneAdParams.getMobvistaAppId(),
                sceneAdParams.getMobvistaAppKey())) {
            allLoadedPlatformList.add(platform04);
        }

        String platform05 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform05, sceneAdParams.getTongWanAppKey())) {
            allLoadedPlatformList.add(platform05);
        }

        String platform06 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform06, sceneAdParams.getAdTalkAppKey())) {
            allLoadedPlatformList.add(platform06);
        }

        String platform07 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform07, sceneAdParams.getKuaiShouAppId())) {
            allLoadedPlatformList.add(platform07);
        }

        String platform08 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform08, sceneAdParams.getSigmobAppId(),
                sceneAdParams.getSigmobAppKey())) {
            allLoadedPlatformList.add(platform08);
        }

        String platform09 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform09, sceneAdParams.getPlbAppKey())) {
            allLoadedPlatformList.add(platform09);
        }

        String platform10 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform10, sceneAdParams.getVloveplayerAppId(),
                sceneAdParams.getVloveplayerApiKey())) {
            allLoadedPlatformList.add(platform10);
        }

        String platform11 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform11, sceneAdParams.getHongYiAppId())) {
            allLoadedPlatformList.add(platform11);
        }

        String platform12 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform12, sceneAdParams.getMercuryMediaId(),
                sceneAdParams.getMercuryMediaKey())) {
            allLoadedPlatformList.add(platform12);
        }

        String platform13 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform13, sceneAdParams.getOneWayAppId())) {
            allLoadedPlatformList.add(platform13);
        }

        String platform14 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform14, sceneAdParams.getTuiaAppKey())) {
            allLoadedPlatformList.add(platform14);
        }

        String platform15 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform15, sceneAdParams.getBaiduAppId())) {
            allLoadedPlatformList.add(platform15);
        }

        String platform16 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform16, sceneAdParams.getWangMaiAppKey(),
                sceneAdParams.getWangMaiApptoken())) {
            allLoadedPlatformList.add(platform16);
        }

        String platform17 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform17, sceneAdParams.getKleinAppId())) {
            allLoadedPlatformList.add(platform17);
        }

        String platform18 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform18, sceneAdParams.getMustangAppId())) {
            allLoadedPlatformList.add(platform18);
        }

        String platform19 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform19, sceneAdParams.getInmobiAppId())) {
            allLoadedPlatformList.add(platform19);
        }

        String platform20 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform20, sceneAdParams.getBingomobiAppId())) {
            allLoadedPlatformList.add(platform20);
        }

        String platform21 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform21, sceneAdParams.getIqiyiAppId())) {
            allLoadedPlatformList.add(platform21);
        }

        String platform22 = com.solvotor.shortvideo.StringDecoder.decode("");
        // The credential here is a decoded constant, not a value from sceneAdParams, so
        // registration depends on that constant and on the loader factory.
        if (addSourceIfAvailable(platform22, com.solvotor.shortvideo.StringDecoder.decode(""))) {
            allLoadedPlatformList.add(platform22);
        }

        String platform23 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform23, sceneAdParams.getUmAppKey(),
                sceneAdParams.getUmAppSecret())) {
            allLoadedPlatformList.add(platform23);
        }

        String platform24 = com.solvotor.shortvideo.StringDecoder.decode("");
        // This source is created directly, with no credential check. It is stored under its own
        // getSourceType() key, while loadedPlatforms gets platform24 upper-cased. It is never
        // added to allLoadedPlatformList, so the statistics event leaves it out.
        AdSource source = null;
        try {
            source = ReadyAdSource.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (source != null) {
            adSources.put(source.getSourceType(), source);
            loadedPlatforms.add(platform24.toUpperCase());
        }

        String platform25 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform25, sceneAdParams.getMobTechAppKey(),
                sceneAdParams.getMobTechAppSecret())) {
            allLoadedPlatformList.add(platform25);
        }

        String platform26 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform26, sceneAdParams.getOppoAppId())) {
            allLoadedPlatformList.add(platform26);
        }

        String platform27 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform27, sceneAdParams.getVivoAppId())) {
            allLoadedPlatformList.add(platform27);
        }

        String platform28 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform28, com.solvotor.shortvideo.StringDecoder.decode(""))) {
            allLoadedPlatformList.add(platform28);
        }

        String platform29 = com.solvotor.shortvideo.StringDecoder.decode("");
        if (addSourceIfAvailable(platform29, com.solvotor.shortvideo.StringDecoder.decode(""))) {
            allLoadedPlatformList.add(platform29);
        }


        // Reports the platforms that loaded, as the JSON built by allInitAds.
        StatisticsAgent.getInstance(AdCoreConfig.getApplication()).track(
                com.solvotor.shortvideo.StringDecoder.decode(""),
                allInitAds(allLoadedPlatformList)
        );

        // 没有配置参数时不做初始化
        boolean isNatureChannel = true;
        // With inner attribution enabled, the answer comes from DeviceActivator; otherwise the
        // force flag decides. initAll runs only when the result is false.
        if (AdCoreConfig.getParams() != null) {
            if (AdCoreConfig.getParams().isEnableInnerAttribution()) {
                isNatureChannel = DeviceActivator.getInstance().hasNatureChannel();
            } else {
                isNatureChannel = AdCoreConfig.getParams().isForceNatureUser();
            }
        }

        if (!isNatureChannel) {
            this.initAll();
        }
    }

    /**
     * Double-checked lock around construction. The argument is used only on the call that creates
     * the instance; every later call ignores it and returns the existing registry.
     */
    public static AdSourceRegistry getInstance(SceneAdParams sceneParams) {
        if (instance == null) {
            synchronized (AdSourceRegistry.class) {
                if (instance == null) {
                    instance = new AdSourceRegistry(sceneParams);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true as soon as one element is null or empty. A null or zero-length array returns
     * false. For example, ("a", "") gives true, and () gives false.
     */
    private boolean anyEmpty(String... params) {
        if (params != null) {
            for (String param : params) {
                if (TextUtils.isEmpty(param)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For callers that rely on getInstance having already run; before that it throws a
     * RuntimeException.
     */
    public static AdSourceRegistry requireInstance() {
        if (instance == null) {
            throw new RuntimeException(com.solvotor.shortvideo.StringDecoder.decode(""));
        }
        return instance;
    }

    /**
     * Returns false without touching the map if any credential is empty. Otherwise it always
     * stores an entry, real or placeholder, so getSource finds something for every key it tried.
     * It returns true only for a real source.
     */
    private boolean addSourceIfAvailable(String sourceType, String... params) {
        if (anyEmpty(params)) {
            return false;
        }

        AdSource adSource = AdComponentLoaderFactory.tryCreateAdSource(sourceType);
        if (adSource != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            // The placeholder keeps the key present in adSources even when no loader exists for
            // the platform.
            adSource = new NamedAdSource(sourceType);
        }

        // The entry is stored before the debug version check, so if that check throws, the source
        // stays in the map but is not added to loadedPlatforms.
        adSources.put(sourceType, adSource);

        boolean result = !(adSource instanceof NamedAdSource);
        if (result) {
            // Debug builds only: fails fast when the installed module's versionCode is below the
            // target version. For example, versionCode 3 with targetCode 5 throws. With no
            // AdVersion entry, targetCode stays 0 and the check never throws; with no ModuleInfo,
            // it is skipped.
            if (AdCoreConfig.isDebug()) {
                ModuleRegistry.ModuleInfo moduleInfo = ModuleRegistry.getModuleInfo(sourceType);
                int targetCode = 0;
                String targetName = null;
                AdVersion adVersion = ModuleRegistry.targetVersions.get(sourceType);
                if (adVersion != null) {
                    targetCode = adVersion.getTargetCode();
                    targetName = adVersion.getTargetName();
                }
                if (moduleInfo != null) {
                    if (moduleInfo.versionCode < targetCode) {
                        throw new RuntimeException(
                                com.solvotor.shortvideo.StringDecoder.decode("") + sourceType
                                        + com.solvotor.shortvideo.StringDecoder.decode("")
                                        + targetName);
                    }
                }
            }

            // Stored upper-cased, so lookups in this set must use the same case.
            loadedPlatforms.add(sourceType.toUpperCase());
        }
        return result;
    }

    /**
     * 初始化 initSources 中的广告源，只执行一次
     */
    public void initAll() {
        // The flag is checked without a lock. The per-source lock below, with its second isReady
        // check, keeps callers that share the same key object from calling init twice on one
        // source.
        if (initialized) {
            return;
        }
        for (String sourceId : initSources) {
            // Keys with no registered source are skipped, and initialized is still set to true
            // once the loop ends.
            AdSource adSource = this.getSource(sourceId);

            if (adSource != null && !adSource.isReady()) {
                synchronized (sourceId) {
                    if (!adSource.isReady()) {
                        adSource.init(AdCoreConfig.getApplication(), AdCoreConfig.getParams());
                    }
                }
            }
        }
        initialized = true;
    }

    /**
     * Returns null for keys never registered, and a NamedAdSource for platforms that were tried
     * but had no loader.
     */
    public AdSource getSource(String sourceId) {
        return adSources.get(sourceId);
    }

    public void loadConfigSources() {
        final Map<String, AdSourceIDConfig> adSourceIDConfigMap =
                AdSourceIdConfigCache.getInstance().getAllConfigs();

        // Configs are skipped when their key is already in loadedPlatforms or when their value is
        // null.
        for (String s : adSourceIDConfigMap.keySet()) {
            AdSourceIDConfig config = adSourceIDConfigMap.get(s);
            if (loadedPlatforms.contains(s) || config == null) {
                StringHelper.checkThree("", "", "");

                continue;
            }
            ArrayList<String> paramList = new ArrayList<>();
            String[] paramsArray = null;

            // Collects only the non-empty fields, in appId, appKey, appSecret order. For example,
            // appId "x", appKey "" and appSecret "y" give ["x","y"]. If all three are empty, the
            // array is empty, and anyEmpty treats it as not missing anything.
            if (!TextUtils.isEmpty(config.appId)) {
                paramList.add(config.appId);
            }

            if (!TextUtils.isEmpty(config.appKey)) {
                paramList.add(config.appKey);
            }

            if (!TextUtils.isEmpty(config.appSecret)) {
                paramList.add(config.appSecret);
            }

            paramsArray = paramList.toArray(new String[0]);

            if (AdCoreConfig.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                config.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                Arrays.toString(paramsArray);
            }

            // The membership test uses the map key s, but the class is then looked up by
            // config.platform. If that lookup finds no class, an IllegalArgumentException ends the
            // whole loop.
            if (sourceClasses.containsKey(s)) {
                StringDecoder.decode("");
                StringDecoder.decode("");

                String sourceId = config.platform;

                Class<? extends AdSource> clazz = sourceClasses.get(sourceId);
                if (clazz == null) {
                    throw new IllegalArgumentException(
                            StringDecoder.decode(""));
                }

                if (anyEmpty(paramsArray)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    AdSource source = null;

                    try {
                        // Reflection failures are printed and this config is skipped, with no
                        // registration.
                        source = clazz.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        StringDecoder.decode("");
                    }

                    if (source != null) {
                        // Stored under the instance's own getSourceType() key, while
                        // loadedPlatforms gets config.platform upper-cased.
                        adSources.put(source.getSourceType(), source);

                        loadedPlatforms.add(sourceId.toUpperCase());
                        StringDecoder.decode("");

                        source.getClass().getSimpleName();
                    }

                }

            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");

                String sourceId = config.platform;
                // Platforms with no registered class go through the normal factory path, using
                // config.platform as the key and the collected credentials.
                addSourceIfAvailable(sourceId, paramsArray);
            }
        }
    }

    /**
     * Builds a JSON object with one true-valued field per platform name, plus one more field
     * holding all the names joined by a decoded separator.
     */
    private JSONObject allInitAds(ArrayList<String> allLoadedPlatformList) {

        JSONObject paramJsonObj = new JSONObject();
        StringBuilder sb = new StringBuilder();
        try {
            for (String it : allLoadedPlatformList) {
                paramJsonObj.put(it, true);
                sb.append(it).append(StringDecoder.decode(""));
            }

            if (allLoadedPlatformList.size() > 0) {
                // When the list is non-empty, drops the final character of the joined text.
                sb.deleteCharAt(sb.length() - 1);
            }

            paramJsonObj.put(StringDecoder.decode(""), sb.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return paramJsonObj;
    }
}
