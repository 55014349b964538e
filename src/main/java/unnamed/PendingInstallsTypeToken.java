/*
 * Gson type token for a map from string keys to TrackedInstall records.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 待确认安装记录的 Gson 类型
 */
class PendingInstallsTypeToken extends TypeToken<Map<String, TrackedInstall>> {

    PendingInstallsTypeToken(AdInstallTracker tracker) {
    }
}
