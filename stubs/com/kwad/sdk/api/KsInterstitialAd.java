// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), a vendor SDK that Maven Central does not serve.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {
    int getECPM();

    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
