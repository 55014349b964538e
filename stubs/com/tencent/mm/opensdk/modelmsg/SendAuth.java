// Stand-in for the WeChat Open SDK (wechat-sdk-android), whose served builds fail the JVM's verifier (VerifyError): the sign-in request.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
