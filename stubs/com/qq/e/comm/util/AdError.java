// Stand-in for the Tencent GDT / YLH ad SDK (com.qq.e), a vendor SDK that Maven Central does not serve.
package com.qq.e.comm.util;

public class AdError {
    /** The SDK's code for a request that found no ad. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** Answers a load with "no ad" on the main thread, as the SDK answers a request that it cannot fill. */
    public static void postNoAd(Runnable answer) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(answer);
    }

    public static AdError noAd() {
        return new AdError(NO_AD, "no ad");
    }
}
