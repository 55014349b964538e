/*
 * Runnable that asks the Kuaishou SDK load manager to load a draw ad, using the wrapped ad's scene
 * and a listener bound to it.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

public final class DrawAdLoadTask implements Runnable {
    public final KuaishouDrawAd drawAd;

    public DrawAdLoadTask(KuaishouDrawAd drawAd) {
        this.drawAd = drawAd;
    }

    @Override
    public final void run() {
        KuaishouDrawAd drawAd = this.drawAd;
        KsAdSDK.getLoadManager().loadDrawAd(drawAd.createSceneBuilder().build(), new KuaishouDrawAdListener(drawAd));
    }
}
