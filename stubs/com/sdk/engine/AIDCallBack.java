// Stand-in for the risk-control engine SDK (com.sdk.engine), not served by Maven Central: the device-id answer.
package com.sdk.engine;

public interface AIDCallBack {
    void onFinish(String aid, int statusCode);
}
