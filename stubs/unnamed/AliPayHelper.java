// Stand-in for the app's Alipay sign-in helper over the Alipay SDK (OpenAuthTask), which Maven Central does not serve.
// A sign-in answers "not signed in": the callback hears failure and no auth code.
package unnamed;

public class AliPayHelper {

    /** Alipay sign-in result: success with the auth code, or failure */
    public interface LoginCallback {
        void onLoginResult(boolean success, String authCode);
    }

    public static void login(String appId, LoginCallback callback) {
        if (callback != null) {
            callback.onLoginResult(false, null);
        }
    }
}
