/*
 * Runnable that, when run, builds a scene from the stored request and asks the ad SDK to load a
 * splash ad. A SplashAdLoadListener tied to the same request receives the result.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

/**
 * Wrapper for {@link com.kwad.sdk.api.KsLoadManager#loadSplashScreenAd(KsScene, KsLoadManager.SplashScreenAdListener)}.
 */
public final class SplashAdLoader implements Runnable {
    public final SplashAd2 request;

    public SplashAdLoader(SplashAd2 request) {
        this.request = request;
    }

    @Override
    public final void run() {
        SplashAd2 request = this.request;
        // A null request fails here, before any SDK call.
        Objects.requireNonNull(request);
        KsAdSDK.getLoadManager().loadSplashScreenAd(request.createSceneBuilder().build(), new SplashAdLoadListener(request));
    }
}
