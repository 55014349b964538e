/*
 * Wraps an ad item so a later caller can fire that item's listener close callback.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

public final class CloseAction {
    public final HdAdData adData;

    public CloseAction(HdAdData adData) {
        this.adData = adData;
    }

    public final void notifyClose() {
        adData.listener.onClose();
    }
}
