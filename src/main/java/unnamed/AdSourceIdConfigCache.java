/*
 * Holds ad source ID configs keyed by position ID in one shared instance, filled from ConfigStore.
 * init or loadConfigs must run before getInstance, which otherwise throws IllegalStateException.
 * init clears the old map before reloading, and each load replaces the map as a whole.
 */
package unnamed;

import static com.solvotor.shortvideo.StringDecoder.decode;

import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告ID配置缓存
 */
public class AdSourceIdConfigCache {
    public static final String TAG = decode("");
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    private static AdSourceIdConfigCache instance;

    private AdSourceIdConfigCache() {

    }

    @Deprecated
    public static void loadConfigs() {
        if(instance == null) {
            instance = new AdSourceIdConfigCache();
        }
        // Swaps in whatever map ConfigStore returns; the getters below treat a null map as empty.
        instance.configs = ConfigStore.getAdSourceIdConfigs();
        decode("");
        instance.configs.toString();
    }


    public static void init(){
        if(instance != null){
            instance.configs.clear();
        }
        loadConfigs();
    }

    public static AdSourceIdConfigCache getInstance() {
        if(instance == null) {
            throw new IllegalStateException(decode(""));
        }
        return instance;
    }

    /**
     * 获取广告id配置
     * @param positionId 广告位ID
     * @return null 没找到配置
     */
    public AdSourceIDConfig getConfig(String positionId) {
        // Returns null both when no map is loaded and when the position ID has no entry.
        if(configs == null) {
            return null;
        }
        if(!configs.containsKey(positionId)) {
            return null;
        }
        return configs.get(positionId);
    }

    /**
     * 获取所有广告id配置
     */
    public Map<String, AdSourceIDConfig> getAllConfigs(){
        if(configs == null){
            return new HashMap<>();
        }
        // Returns the cached map itself, not a copy, so changes a caller makes alter the cache.
        return configs;
    }

}
