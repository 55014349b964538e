/*
 * Requests a push token from the shared HuaweiPushClient client, running on the thread that
 * HuaweiPushClient starts from onConnected.
 */
package com.obraren.stepaward.push;

import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.entity.push.TokenResp;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

final class TokenFetcher implements Runnable{

    @Override
    public void run() {
        // A client that exists but has lost its connection is reconnected instead, and the token
        // request waits for the next onConnected, which starts a new fetcher.
        if(HuaweiPushClient.client !=null && !HuaweiPushClient.client.isConnected()) {
            HuaweiPushClient.client.connect();
            return;
        }
        PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(HuaweiPushClient.client);
        // The token arrives asynchronously; a null result or null response is skipped before the
        // token and return code are read.
        tokenResult.setResultCallback(new ResultCallback<TokenResult>() {
            @Override
            public void onResult(TokenResult result) {
                if(result != null){
                    TokenResp tokenRes = result.getTokenRes();
                    if(tokenRes !=null){
                        tokenRes.getToken();
                        tokenRes.getRetCode();
                    }
                }
            }
        });

    }

}
