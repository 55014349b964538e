/*
 * Null or empty input gives (false, ""); anything else gives (true, trimmed input). "  " gives
 * (true, "") because the emptiness check runs before trimming.
 */
package unnamed;

import android.text.TextUtils;

import kotlin.Pair;

/**
 * 解析会话信息：first 为会话是否有效，second 为会话 id
 */
public class SessionParser {

    public static Pair<Boolean, String> parse(String sessionInfo) {
        if (TextUtils.isEmpty(sessionInfo)) {
            return new Pair<>(false, "");
        }
        return new Pair<>(true, sessionInfo.trim());
    }
}
