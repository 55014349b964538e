/*
 * Runnable that starts a config feed ad load through the ad SDK's load manager. It builds the
 * scene from the stored builder and routes the results to a KsFeedAdListener wrapping the given
 * feed ad.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import java.util.Objects;

public final class KsFeedLoadTask implements Runnable {
    public final BaseFeedAd loader;
    public final KsScene.Builder sceneBuilder;

    @Override
    public final void run() {
        BaseFeedAd loader = this.loader;
        KsScene.Builder builder = sceneBuilder;
        // Throws NullPointerException before any load starts if the task was built with a null ad.
        Objects.requireNonNull(loader);
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsFeedAdListener(loader));
    }

    public KsFeedLoadTask(BaseFeedAd loader, KsScene.Builder adRequest) {
        this.loader = loader;
        this.sceneBuilder = adRequest;
    }
}
