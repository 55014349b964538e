package unnamed;

import android.text.TextUtils;

import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

/**
 * 微信登录状态
 */
public class LoginManager {

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(WechatHelper.getOpenId());
    }

    /**
     * 退出登录：清除用户服务的登录结果（微信资料）
     */
    public static void logout() {
        ModuleService.getService(IUserService.class).logout();
    }
}
