/*
 * Keeps a process-wide table of module info keyed by module name, plus a public map of minimum
 * versions that other code fills and reads. Modules call register while they initialise, and
 * getModuleInfo returns the latest entry for a name or null. Both maps are ConcurrentHashMaps, so
 * registering and reading may happen on different threads.
 */
package com.xm.ark.adcore.ad.loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 已接入的模块（广告平台、内容模块）及其版本
 */
public class ModuleRegistry {

    /**
     * 各模块要求的最低版本
     */
    public static final Map<String, AdVersion> targetVersions = new ConcurrentHashMap<>();

    /**
     * Keyed by module name; registering the same name again replaces the earlier entry.
     */
    private static final Map<String, ModuleInfo> modules = new ConcurrentHashMap<>();

    /**
     * 模块初始化时登记自己的版本
     */
    public static void register(String name, int versionCode, String versionName) {
        // A new holder is made on each call, so a ModuleInfo fetched earlier keeps the old values.
        ModuleInfo info = new ModuleInfo();
        info.name = name;
        info.versionCode = versionCode;
        info.versionName = versionName;
        modules.put(name, info);
    }

    /**
     * @return 模块未接入时为 null
     */
    public static ModuleInfo getModuleInfo(String name) {
        // ConcurrentHashMap throws on a null key, so a null name is answered with null, the same
        // as an unregistered module.
        return name == null ? null : modules.get(name);
    }

    public static class ModuleInfo {
        public String name;
        public int versionCode;
        public String versionName;
    }
}
