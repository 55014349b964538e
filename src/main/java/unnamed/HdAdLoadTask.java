/*
 * Runnable that wraps the stored HdAdBean in an HdAdData built with the load context's listener,
 * then passes it to that same listener's onAdLoaded.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdBean;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

class HdAdLoadTask implements Runnable {
    final HdAdBean bean;
    final HdAdLoadContext context;

    HdAdLoadTask(HdAdLoadContext loadContext, HdAdBean hdAdBean) {
        this.context = loadContext;
        this.bean = hdAdBean;
    }

    @Override
    public void run() {
        final HdAdBean hdAdBean = this.bean;
        HdAdLoadContext loadContext = this.context;
        // The listener is read from the context when the task runs, not when it is constructed.
        loadContext.listener.onAdLoaded(new HdAdData(hdAdBean, loadContext.listener));
    }
}
