/*
 * Receives a revenue price from AdRevenueTracker and passes its string form to the bidding token
 * callback. The loader is used only to read its position ID.
 */
package unnamed;

import static com.solvotor.shortvideo.StringDecoder.decode;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public final class PriceResultListener implements AdRevenueTracker.RevenueCallback {

    public final AdLoader adLoader;
    public final BiddingAdapter.BiddingTokenCallback callback;

    @Override
    public final void onResult(BigDecimal bigDecimal) {

        adLoader.getPositionId();
        decode("");
        decode("");
        bigDecimal.toString();

        // The token is BigDecimal.toString, which uses exponent form for negative scales; for
        // example, unscaled 1 with scale -3 becomes 1E+3.
        callback.onTokenReceived(bigDecimal.toString());

    }

    public PriceResultListener(AdLoader adLoader, BiddingAdapter.BiddingTokenCallback callback) {
        this.adLoader = adLoader;
        this.callback = callback;
    }

}
