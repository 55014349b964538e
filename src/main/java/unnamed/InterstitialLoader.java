/*
 * Runnable that, when run, loads an interstitial through KsAdSDK's load manager, building the
 * scene from request and reporting to a KsInterstitialListener for that request.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

public final class InterstitialLoader implements Runnable {
    public final KuaishouInterstitialAd request;

    @Override
    public final void run() {
        KsAdSDK.getLoadManager().loadInterstitialAd(request.newSceneBuilder().build(), new KsInterstitialListener(request));
    }

    public InterstitialLoader(KuaishouInterstitialAd request) {
        super();
        this.request = request;
    }
}
