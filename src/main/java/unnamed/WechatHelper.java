package unnamed;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

/**
 * 微信：是否安装，已登录的微信资料（用户服务的登录结果）
 */
public class WechatHelper {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    static WxUserLoginResult user() {
        WxUserLoginResult user = ModuleService.getService(IUserService.class).getWxUserInfo();
        return user != null ? user : new WxUserLoginResult();
    }

    public static boolean isInstalled() {
        try {
            Utils.getApp().getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getNickname() {
        return user().getNickName();
    }

    public static String getAvatar() {
        return user().getIconUrl();
    }

    public static String getOpenId() {
        return user().getOpenId();
    }

    public static String getUnionId() {
        return user().getUnionId();
    }
}
