// Stand-in for Huawei HMS push (old HuaweiApiClient API), a vendor SDK that Maven Central does not serve.
// There is no HMS Core here: connect() answers the OnConnectionFailedListener with SERVICE_MISSING, on the main thread.
package com.huawei.hms.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HuaweiApiClient {
    private ConnectionCallbacks connectionCallbacks;
    private OnConnectionFailedListener connectionFailedListener;

    HuaweiApiClient() {
    }

    public void setConnectionCallbacks(ConnectionCallbacks callbacks) {
        connectionCallbacks = callbacks;
    }

    public void setConnectionFailedListener(OnConnectionFailedListener listener) {
        connectionFailedListener = listener;
    }

    public void connect() {
        OnConnectionFailedListener listener = connectionFailedListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
        }
    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient();
        }
    }
}
