// Stand-in for the WeChat Open SDK (wechat-sdk-android), whose served builds fail the JVM's verifier (VerifyError): the answer type.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
}
