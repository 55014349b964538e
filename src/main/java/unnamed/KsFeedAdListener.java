/*
 * Feed-ad load callback tied to one BaseFeedAd. An error moves that ad to the next source and
 * records the code and message. A valid result stores the first ad on the BaseFeedAd, mutes its
 * video and installs an interaction listener that forwards click, show and dislike as clicked,
 * showed and closed. Only then is onAdLoaded fired.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

class KsFeedAdListener implements KsLoadManager.FeedAdListener {
    final BaseFeedAd feedAd;

    KsFeedAdListener(BaseFeedAd feedAd) {
        this.feedAd = feedAd;
    }

    @Override
    public void onError(int code, String msg) {
        feedAd.loadNext();
        // The stat text is a decoded prefix, then the numeric code, then the SDK message.
        feedAd.loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), msg));
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
        // A null list, an empty list or a null first element all take the failure branch.
        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
            feedAd.ksFeedAd = adList.get(0);
            feedAd.ksFeedAd.setVideoSoundEnable(false);
            feedAd.interactionListener = new KsFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (feedAd.adListener != null) {
                        feedAd.adListener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    if (feedAd.adListener != null) {
                        feedAd.adListener.onAdShowed();
                    }
                }

                @Override
                public void onDislikeClicked() {
                    if (feedAd.adListener != null) {
                        feedAd.adListener.onAdClosed();
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }
            };
            // The listener is attached before onAdLoaded, so an ad shown from that callback
            // already reports its events.
            feedAd.ksFeedAd.setAdInteractionListener(feedAd.interactionListener);
            if (feedAd.adListener != null) {
                feedAd.adListener.onAdLoaded();
            }
        } else {
            feedAd.loadNext();
            // Unlike onError, this path has no SDK code to report, only a fixed decoded message.
            feedAd.loadFailStat(StringDecoder.decode(""));
        }
    }
}
