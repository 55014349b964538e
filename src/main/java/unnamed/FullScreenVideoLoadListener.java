/*
 * Receives load callbacks for a full-screen video ad and writes the outcome back into the owning
 * adapter. A list whose first entry is non-null stores that ad and notifies the adapter's
 * listener; an error or an empty result makes the owner move on with loadNext and record a failure
 * statistic.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

class FullScreenVideoLoadListener implements KsLoadManager.FullScreenVideoAdListener {
    final KsFullScreenVideoAdapter owner;


    FullScreenVideoLoadListener(KsFullScreenVideoAdapter owner) {
        this.owner = owner;
    }


    @Override
    public void onError(int code, String message) {
        String logTag = owner.AD_LOG_TAG;
        StringDecoder.decode("");
        StringDecoder.decode("");
        // loadNext runs before the failure statistic is recorded, as in the empty-result branch
        // below.
        owner.loadNext();
        // The failure text combines the error code and message.
        owner.loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), message));
    }

    /**
     * Ignored here; only the load callback sets the ad.
     */
    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        String logTag = owner.AD_LOG_TAG;
        StringDecoder.decode("");

        // Only the first ad is kept; any further entries are dropped.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            owner.fullScreenAd = list.get(0);
            // The listener may be absent, in which case the ad is stored silently.
            if (null != owner.adListener) {
                owner.adListener.onAdLoaded();
            }
        } else {
            owner.loadNext();
            owner.loadFailStat(StringDecoder.decode(""));
        }
    }

}
