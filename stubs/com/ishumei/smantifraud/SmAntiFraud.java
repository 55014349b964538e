// Stand-in for the Shumei anti-fraud SDK, a vendor SDK that Maven Central does not serve.
// Its device-id service is not here: there is no device id, and a registered callback hears onError.
package com.ishumei.smantifraud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class SmAntiFraud {
    /** The code a server-id callback hears when no id can be had. */
    public static final int ERROR_NO_SERVICE = -1;

    public static void create(Context context, SmOption option) {
    }

    public static String getDeviceId() {
        return "";
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(ERROR_NO_SERVICE));
        }
    }

    public interface IServerSmidCallback {
        void onSuccess(String deviceId);

        void onError(int code);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private Set<String> notCollect;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }
}
