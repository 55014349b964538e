// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), a vendor SDK that Maven Central does not serve.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** A bidding token comes from the SDK's servers; with no SDK there is none. */
    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return null;
    }
}
