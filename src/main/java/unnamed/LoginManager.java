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
     * 退出登录：清除用户服务登录结果里的微信 openId
     */
    public static void logout() {
        WechatHelper.user().setOpenId(null);
    }
}
