// Stand-in for the WeChat Open SDK (wechat-sdk-android), whose served builds fail the JVM's verifier (VerifyError): the request type.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
