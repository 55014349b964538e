/*
 * Keeps login-related flags in MmkvStore and starts WeChat authorization. checkLogin and
 * startRequest answer at once when the login flag is set, and otherwise go to loginWeChat. login
 * adapts a ResultCallback to that same path. Callbacks receive (success, code) with CODE_SUCCESS
 * or CODE_FAILED, and loginWeChat itself reports only failures.
 */
package com.tools.base.utils;

import android.content.Context;

import com.solvotor.shortvideo.StringDecoder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.functions.Function2;
import unnamed.ResultCallback;

/**
 * 登录设置：登录状态与各标记，微信授权登录。回调参数为 (是否成功, 结果码)
 */
public class SettingsUtil {
    /**
     * Codes passed as the callback's second argument; each pairs with the matching success flag.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILED = -1;

    static final String KEY_LOGIN = "settings_login";
    static final String KEY_ENABLED = "settings_enabled";
    static final String KEY_LOGIN_REQUIRED = "settings_login_required";
    static final String KEY_REQUESTED = "settings_requested";

    public static boolean isLogin() {
        return MmkvStore.getBoolean(KEY_LOGIN, false);
    }

    /**
     * Within this class only this setter writes the flag. loginWeChat does not set it, so the flag
     * stays false after a WeChat request until setLogin(true) is called.
     */
    public static void setLogin(boolean login) {
        MmkvStore.putBoolean(KEY_LOGIN, login);
    }

    /**
     * setEnabled, setLoginRequired and setRequested only write; this class has no getters for
     * them.
     */
    public static void setEnabled(boolean enabled) {
        MmkvStore.putBoolean(KEY_ENABLED, enabled);
    }

    public static void setLoginRequired(boolean required) {
        MmkvStore.putBoolean(KEY_LOGIN_REQUIRED, required);
    }

    public static void setRequested(boolean requested) {
        MmkvStore.putBoolean(KEY_REQUESTED, requested);
    }

    /**
     * 已登录直接回调成功，否则走微信登录
     */
    public static void checkLogin(Context context, Function2<? super Boolean, ? super Integer, ?> callback) {
        // Already logged in: the callback fires synchronously with (true, CODE_SUCCESS) and no
        // WeChat request is made.
        if (isLogin()) {
            callback.invoke(true, CODE_SUCCESS);
            return;
        }
        loginWeChat(context, callback);
    }

    public static void login(Context context, final ResultCallback callback) {
        // Wraps the ResultCallback in a Function2 so both entry points share loginWeChat. The
        // callback's return value is passed back unchanged.
        loginWeChat(context, new Function2<Boolean, Integer, Object>() {
            @Override
            public Object invoke(Boolean success, Integer code) {
                return callback.invoke(success, code);
            }
        });
    }

    /**
     * Behaves exactly like checkLogin.
     */
    public static void startRequest(Context context, Function2<? super Boolean, ? super Integer, ?> callback) {
        checkLogin(context, callback);
    }

    /**
     * 发起微信授权（结果由微信回到授权页）；未安装微信或请求发不出时回调失败
     */
    public static void loginWeChat(Context context, Function2<? super Boolean, ? super Integer, ?> callback) {
        // The final true asks the WeChat SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, StringDecoder.decode(""), true);
        // With no API object or no WeChat installed, failure is reported at once and nothing is
        // registered.
        if (api == null || !api.isWXAppInstalled()) {
            callback.invoke(false, CODE_FAILED);
            return;
        }
        // registerApp runs before sendReq so the request goes out under the registered app id.
        api.registerApp(StringDecoder.decode(""));
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode("");
        req.state = StringDecoder.decode("");
        // A true result only means the request was sent. The result arrives outside this method,
        // and no callback is made here on that path.
        if (!api.sendReq(req)) {
            callback.invoke(false, CODE_FAILED);
        }
    }
}
