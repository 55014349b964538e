/*
 * Contract for ad-platform adapters that deliver a bidding token through a callback, either on
 * request or while bidding with an AdLoader.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public interface BiddingAdapter {
    interface BiddingTokenCallback {
        void onTokenReceived(String biddingToken);
    }

    int getAdPlatform();

    void fetchBiddingToken(BiddingTokenCallback callback);

    void bidWith(AdLoader adLoader, BiddingTokenCallback callback);
}
