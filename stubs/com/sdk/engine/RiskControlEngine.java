// Stand-in for the risk-control engine SDK (com.sdk.engine), a vendor SDK that Maven Central does not serve.
// Its device-id service is not here: init() and getUUID() answer "failed" (-1), and no id comes.
package com.sdk.engine;

import android.content.Context;

public class RiskControlEngine {
    public static final int FAILED = -1;

    public static int init(Context context, AIDParams params) {
        return FAILED;
    }

    public static int getUUID(AIDCallBack callBack) {
        return FAILED;
    }
}
