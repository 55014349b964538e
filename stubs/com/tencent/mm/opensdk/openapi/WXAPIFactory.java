// Stand-in for the WeChat Open SDK (wechat-sdk-android), whose served builds fail the JVM's verifier (VerifyError).
// WeChat is not installed here: the handle says so, registers nothing and sends no request, so sign-in answers not signed in.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
