/*
 * Bidding adapter that, for loaders of position type 4 or 6, asks AdRevenueTracker for an eCPM
 * using the loader's type, source type, position ID and current eCPM, with a PriceResultListener
 * built from the loader and callback.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.solvotor.shortvideo.StringDecoder;

public class EcpmAdListener implements BiddingAdapter {
    private static final String KEY = StringDecoder.decode("");

    @Override
    public void fetchBiddingToken(BiddingTokenCallback callback) {

    }

    @Override
    public void bidWith(AdLoader loader, final BiddingTokenCallback callback) {
        // A null loader or another position type returns without invoking the callback.
        if (loader == null) {
            return;
        }
        int posType = loader.getPositionType();
        if (posType != 6 && posType != 4) {
            return;
        }

        AdRevenueTracker.getInstance().loadEcpm(loader.getPositionType(), loader.getSource().getSourceType(), loader.getPositionId(), loader.getEcpm(), new PriceResultListener(loader, callback));
    }

    @Override
    public int getAdPlatform() {
        return 7;
    }
}
