/*
 * Load callback for a KsInterstitialAd. On failure, the owning KuaishouInterstitialAd moves on
 * with loadNext and records the failure. On success, the first ad is stored and the owner's
 * adListener is told it loaded.
 */
package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/**
 * 快手插屏的加载结果
 */
final class KsInterstitialListener implements KsLoadManager.InterstitialAdListener {
    private final KuaishouInterstitialAd owner;

    KsInterstitialListener(KuaishouInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        owner.loadNext();
        // The failure text is the code and message joined by a space, so code 40003 with message
        // "no fill" gives "40003 no fill".
        owner.loadFailStat(code + " " + msg);
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        // An empty list, or a null first element, counts as a failure with empty text; only
        // element 0 is ever used.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            owner.loadNext();
            owner.loadFailStat("");
            return;
        }
        owner.interstitialAd = list.get(0);
        if (owner.adListener != null) {
            owner.adListener.onAdLoaded();
        }
    }
}
