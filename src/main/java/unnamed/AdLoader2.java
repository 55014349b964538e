/*
 * Base AdLoader for one bidding ad source. It records the platform's ecpm and load status, and
 * after the bidding round it sets the win price and calls overridable win or loss notification
 * hooks.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 广点通（优量汇）广告源的 loader：平台返回的 ecpm 与竞价结果回传
 */
public abstract class AdLoader2 extends AdLoader {

    protected int loadStatus;

    public AdLoader2(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                     IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * 平台返回的 ecpm（竞价广告位以它为价格）
     */
    protected void setEcpmInfo(int ecpm, String ecpmLevel) {
        // Only a positive ecpm replaces the source price: 150 sets 150.0, while 0 leaves the
        // earlier price in place. The level text is stored in either case.
        if (ecpm > 0) {
            setCurADSourceEcpmPrice((double) ecpm);
        }
        extraInfo = ecpmLevel;
    }

    /**
     * 平台加载结果（状态 3 为加载失败），竞价时据此判断本广告源能否参与
     */
    protected void reportLoadStatus(String message, int code, int status) {
        // Only the status is kept; the message and code are not stored here.
        loadStatus = status;
    }

    /**
     * Empty here; a subclass may override it to tell the platform about a win.
     */
    protected void sendWinNotification() {
    }

    protected void sendLossNotification(String reason, int winnerEcpm) {
    }

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        // The price is set after super, and the double ecpm is truncated, so 123.9 becomes 123.
        winPrice = (int) getEcpm();
        sendWinNotification();
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        // The winner's ecpm is truncated to int in the same way, and a null winner is sent as 0.
        sendLossNotification(StringDecoder.decode(""), adLoader == null ? 0 : (int) adLoader.getEcpm());
    }
}
