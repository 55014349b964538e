// Stand-in for the app's Alipay sign-in helper over the Alipay SDK (OpenAuthTask), which no registry serves.
// A sign-in answers "not signed in": the callback hears failure and no auth code.
package unnamed;

/**
 * 支付宝授权登录。支付宝 SDK 不在本构建中，登录一律回答未登录
 */
public class AliPayHelper {

    public interface Callback {
        void onResult(boolean success, String authCode);
    }

    public static void login(String appId, Callback callback) {
        if (callback != null) {
            callback.onResult(false, null);
        }
    }
}
