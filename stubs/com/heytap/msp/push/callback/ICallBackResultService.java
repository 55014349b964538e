// Stand-in for the HeyTap (OPPO) push SDK, a vendor SDK that Maven Central does not serve: its result callback.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onSetPushTime(int code, String pushTime);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    default void onError(int code, String message) {
    }
}
