// Stand-in for the WeChat Open SDK (wechat-sdk-android), whose served builds fail the JVM's verifier (VerifyError): the API handle.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
