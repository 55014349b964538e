// Stand-in for Huawei HMS push (old HuaweiApiClient API), a vendor SDK that Maven Central does not serve.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
