/*
 * Runnable that asks the KsAdSDK load manager for a full-screen video ad. It builds the request
 * from the adapter's scene builder and sends results to a FullScreenVideoLoadListener for the same
 * adapter.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class FullScreenVideoLoadTask2 implements Runnable {
    public final KsFullScreenVideoAdapter adapter;

    @Override
    public final void run() {
        Objects.requireNonNull(adapter);
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(adapter.newSceneBuilder().build(), new FullScreenVideoLoadListener(adapter));
    }

    public FullScreenVideoLoadTask2(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        this.adapter = ksFullScreenVideoAdapter;
    }
}
