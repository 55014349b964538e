/*
 * Checks whether the WECHAT_PACKAGE app is installed, and reads the stored nickname, avatar,
 * openId and unionId from a private SharedPreferences file. The file name and keys are decoded
 * once, when the class loads. prefs() opens the file through the application object from
 * Utils.getApp.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 微信：是否安装，已登录的微信资料
 */
public class WechatHelper {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static final String PREFS_NAME = StringDecoder.decode("");

    private static final String KEY_NICKNAME = StringDecoder.decode("");

    private static final String KEY_AVATAR = StringDecoder.decode("");

    private static final String KEY_OPEN_ID = StringDecoder.decode("");

    private static final String KEY_UNION_ID = StringDecoder.decode("");

    static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not found, and this method
     * turns that into false.
     */
    public static boolean isInstalled() {
        try {
            Utils.getApp().getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getNickname() {
        // Each getter returns "" when nothing is stored under its key.
        return prefs().getString(KEY_NICKNAME, "");
    }

    public static String getAvatar() {
        return prefs().getString(KEY_AVATAR, "");
    }

    public static String getOpenId() {
        return prefs().getString(KEY_OPEN_ID, "");
    }

    public static String getUnionId() {
        return prefs().getString(KEY_UNION_ID, "");
    }
}
