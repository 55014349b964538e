// Stand-in for Huawei HMS push (old HuaweiApiClient API), a vendor SDK that Maven Central does not serve.
package com.huawei.hms.api;

public class ConnectionResult {
    /** HMS Core is not on this device. */
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
