// Stand-in for the Tencent GDT / YLH ad SDK (com.qq.e), a vendor SDK that Maven Central does not serve.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onNoAD(AdError error);

    default void onADReceive() {
    }

    default void onVideoCached() {
    }

    default void onADOpened() {
    }

    default void onADExposure() {
    }

    default void onADClicked() {
    }

    default void onADLeftApplication() {
    }

    default void onADClosed() {
    }

    default void onRenderSuccess() {
    }

    default void onRenderFail() {
    }
}
