/*
 * Turns a bid response into either a bid success or a no-bid result for the listener's owner. It
 * reads only the first seat bid's first bid. A parsable price reports success directly. A missing
 * piece or a bad price instead posts a LoadTimeoutTask with the no-bid reason to the main thread.
 */
package unnamed;

import com.obraren.tool.utils.ThreadUtils2;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

public final class ResponseParseRunnable implements Runnable {
    public final AdLoadListener listener;

    public final BidResponse response;

    public ResponseParseRunnable(AdLoadListener listener, BidResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public final void run() {
        AdLoadListener listener = this.listener;
        BidResponse response = this.response;
        // Nothing is reported once the owner has timed out.
        if (listener.owner.isTimeOut) {
            return;
        }
        String token = response.token;
        List<BidResponse.SeatBid> seatBidList = response.seatBids;
        if (seatBidList != null && !seatBidList.isEmpty()) {
            BidResponse.SeatBid seatBid = seatBidList.get(0);
            List<BidResponse.SeatBid.Bid> bidList = seatBid.bids;
            if (bidList != null && !bidList.isEmpty()) {
                BidResponse.SeatBid.Bid bid = bidList.get(0);
                String price = bid.price;
                if (price != null) {
                    try {
                        // The price is divided by 100 to give ecpm, so "250" becomes 2.5. A
                        // non-numeric price throws and falls through to the no-bid path.
                        Double ecpm = Double.parseDouble(price) / 100.0;
                        listener.owner.onBidSuccess(token, ecpm, bid.noticeUrl, bid.lossUrl);
                        return;
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        String noBidReason = response.noBidReason;
        String message = StringDecoder.decode("");
        ThreadUtils2.runOnMainThread(new LoadTimeoutTask(listener, noBidReason, message));
    }
}
