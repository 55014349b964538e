/*
 * Connects a Huawei Mobile Services client with the push API and, once it is connected, starts
 * TokenFetcher on a fresh thread to ask for a push token. The client sits in a static field that
 * TokenFetcher reads, so init must run before any fetch.
 */
package com.obraren.stepaward.push;

import android.content.Context;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;

public class HuaweiPushClient{

    /**
     * Shared with TokenFetcher in this package; each call to init replaces it with a newly built
     * client.
     */
    static HuaweiApiClient client;

    public static void init(Context context){
       client = new HuaweiApiClient.Builder(context).addApi(HuaweiPush.PUSH_API).build();
       client.setConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected() {
                Thread t = new Thread(new TokenFetcher());
                t.start();
            }
            @Override
            public void onConnectionSuspended(int cause) {
            }
        });
        client.setConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
                int error = result.getErrorCode();
            }
        });

        // Both callbacks are registered before connect, so the connected event already has a
        // listener when it fires.
        client.connect();
        HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(client,true);

    }
}
