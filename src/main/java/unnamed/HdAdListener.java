/*
 * Callback that subclasses implement to receive the HdAdData of a shown ad.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * 互动广告展示回调
 */
public abstract class HdAdListener {

    public abstract void onAdShow(HdAdData adData);
}
