/*
 * Base for ad loaders that take part in bidding: it declares ECPM calculation and S2S mode as
 * supported, and on each bidding outcome it flips the load-mode flags, keeps the other loader and
 * works out an integer price scaled by 100 before calling the subclass reporter. Server-side bid
 * results come in through applyS2sBidResult, which stores them, sets the source price and resets
 * the load timeout before signalling that a price arrived. Subclasses supply the load step run
 * after the countdown and the win and loss reporting.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 有竞价机制的广告加载器
 */
public abstract class BiddingAdLoader extends AdLoader {
    /**
     * Each holds the loader passed to the most recent biddingECPMWin or biddingECPMLoss call.
     */
    protected AdLoader winAdLoader;
    protected AdLoader lossAdLoader;

    protected String s2sBidId;
    protected Double s2sPrice;
    protected String s2sAdUnitId;
    protected String s2sExtra;

    /**
     * Both are prices multiplied by 100 and truncated to int, assigned just before the matching
     * report method runs.
     */
    protected int winEcpm;
    protected int lossEcpm;

    public BiddingAdLoader(Context context,
                           AdSource adSource,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener,
                           AdWorkerParams adWorkerParams,
                           String taskId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, taskId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isBiddingModeS2s() {
        return true;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (!isSupportCalculateECPM()) {
            return;
        }
        // Flags 8 and 4 are kept exclusive here: a loss adds 8 and drops 4, a win does the
        // reverse, so the latest outcome decides which flag is set.
        addLoadMode(8);
        removeLoadMode(4);
        lossAdLoader = adLoader;

        double ecpm = adLoader.getEcpmByProperty();
        BigDecimal lossPrice = AdConfigManager.getInstance().getLossPrice();
        // The sum is cut to a whole number before scaling. Example: ecpm 12.34 plus lossPrice 0.5
        // gives 12.84, setScale(0, DOWN) gives 12, times 100 gives 1200, so the result is always a
        // multiple of 100.
        lossEcpm = BigDecimal.valueOf(ecpm).add((lossPrice)).setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).intValue();

        StringDecoder.decode("");
        lossAdLoader.getEcpmByProperty();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");

        // lossAdLoader and lossEcpm are set before this call, so the subclass report sees the new
        // values; the failure stat is recorded after it.
        reportBiddingLoss();
        StringDecoder.decode("");
        getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        loadFailStat(StringDecoder.decode(""));
    }

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        if (!isSupportCalculateECPM()) {
            return;
        }
        addLoadMode(4);
        removeLoadMode(8);
        winAdLoader = adLoader;

        BigDecimal winPrice = AdConfigManager.getInstance().getWinPrice();
        // Math.random()*5+1 lies in [1, 6), so the floor is a whole number from 1 to 5.
        double additionalEcpm = Math.floor(Math.random() * 5 + 1);
        double ecpm;
        // winAdLoader was just assigned from adLoader, so the else branch runs only when a null
        // loader was passed in.
        if (winAdLoader != null) {
            ecpm = winAdLoader.getEcpmByProperty();
        } else {
            ecpm = getEcpmByProperty();
        }
        // Takes the lower of this loader's own ecpm minus 0.01 to 0.05 and the other loader's ecpm
        // plus winPrice. Example: own 10.00 with addition 3 gives 9.97, other 9.50 plus winPrice
        // 0.20 gives 9.70, so min is 9.70 and winEcpm becomes 970.
        double min = Math.min(getEcpmByProperty() - additionalEcpm * 0.01, winPrice.doubleValue() + ecpm);
        winEcpm = BigDecimal.valueOf(min).multiply(BigDecimal.valueOf(100)).intValue();

        StringDecoder.decode("");
        getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        reportBiddingWin();
        StringDecoder.decode("");
        getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    protected void startCountdownAndLoad() {
        StringDecoder.decode("");
        getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        startCountTime();
        loadAfterCountdown();
    }

    protected abstract void loadAfterCountdown();

    protected abstract void reportBiddingWin();

    protected abstract void reportBiddingLoss();

    /**
     * The four S2S fields are stored first, then the source price is set and the timeout reset,
     * and only then is biddingS2SGetPriceSuccess called, so anything it triggers already sees the
     * stored bid data.
     */
    public void applyS2sBidResult(String bidId, Double price, String sourceUnitId, String extra) {
        this.s2sBidId = bidId;
        this.s2sPrice = price;
        this.s2sAdUnitId = sourceUnitId;
        this.s2sExtra = extra;

        setCurADSourceEcpmPrice(price);
        resetLoadAdTimeOutHandler();
        biddingS2SGetPriceSuccess();
    }

}
