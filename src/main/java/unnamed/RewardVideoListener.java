/*
 * Receives load results of a reward video request for a KsAdRequest owner. A usable first ad is
 * stored in the owner's rewardVideoAd before the owner's listener is told it loaded. An error or
 * empty result makes the owner try the next source and log the failure.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

class RewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    final KsAdRequest owner;


    RewardVideoListener(KsAdRequest minePlacement) {
        owner = minePlacement;
    }

    @Override
    public void onError(int code, String s) {
        String tag = owner.AD_LOG_TAG;
        String str = StringDecoder.decode("");
        str = StringDecoder.decode("");
        owner.loadNext();
        // The failure stat joins the error code with the SDK message.
        owner.loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), s));
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        String tag = owner.AD_LOG_TAG;
        String str = StringDecoder.decode("");
        // Only the first element is used, and a null list, an empty list or a null first entry
        // counts as a failure.
        if (list != null && (list.size() > 0) && list.get(0) != null) {
            owner.rewardVideoAd = list.get(0);
            if (owner.adListener != null) {
                owner.adListener.onAdLoaded();
            }
        } else {
            owner.loadNext();
            owner.loadFailStat(StringDecoder.decode(""));
        }
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
    }
}
