// Stand-in for Huawei HMS push (old HuaweiApiClient API), a vendor SDK that Maven Central does not serve.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public class HuaweiPush {
    public static final Object PUSH_API = new Object();
    public static final HuaweiPushApiImpl HuaweiPushApi = new HuaweiPushApiImpl();

    public interface HuaweiPushApi {
        PendingResult<TokenResult> getToken(HuaweiApiClient client);

        void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable);
    }

    public static class HuaweiPushApiImpl implements HuaweiPushApi {
        @Override
        public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            // The callback hears null rather than a TokenResult, since no HMS Core answers here.
            return new PendingResult<>(null);
        }

        @Override
        public void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable) {
        }
    }
}
