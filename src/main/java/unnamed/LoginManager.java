/*
 * Login state based on WechatHelper: logged in means a non-empty open id, and logout clears
 * WechatHelper's whole preference file.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 微信登录状态
 */
public class LoginManager {

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(WechatHelper.getOpenId());
    }

    /**
     * 退出登录：清除微信资料
     */
    public static void logout() {
        WechatHelper.prefs().edit().clear().apply();
    }
}
