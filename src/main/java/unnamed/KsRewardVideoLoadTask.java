/*
 * Runnable that loads a reward video ad through the KsAdSDK load manager, using a scene built from
 * the stored request and a RewardVideoListener bound to that same request; a null request throws
 * NullPointerException first.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class KsRewardVideoLoadTask implements Runnable{
    public final KsAdRequest request;
    @Override
    public final void run() {
        KsAdRequest request=this.request;
        Objects.requireNonNull(request);
        KsAdSDK.getLoadManager().loadRewardVideoAd(request.createSceneBuilder().build(),new RewardVideoListener(request));
    }
    public KsRewardVideoLoadTask(KsAdRequest request){
        this.request=request;
    }
}
