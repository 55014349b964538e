/*
 * Sends the channel and natural-traffic flag to the server at most once per process while requests
 * succeed. The static started flag is read and written under the class lock and blocks repeat
 * calls, and a failed request clears it so a later start tries again.
 */
package com.application.functions.sync;

import android.app.Application;

import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 启动时把渠道和自然量标记同步给服务器，每次进程只同步一次
 */
public class SyncManager {
    private static boolean started;

    public static synchronized void start(Application application, String channel, boolean isNatureChannel) {
        // A null application returns without setting started, so a later call with a real one
        // still syncs.
        if (started || application == null) {
            return;
        }
        // Set before the request goes out, so calls made while it is still in flight also return
        // early.
        started = true;
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), channel)
                .addParam(StringDecoder.decode(""), isNatureChannel)
                .execute(new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        synchronized (SyncManager.class) {
                            started = false;
                        }
                    }
                });
    }
}
