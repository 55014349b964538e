/*
 * Express banner ad worker that passes every argument to ExpressBannerAd unchanged, then sets the
 * express height to 45 once the parent constructor returns.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class PrioritizedAdWorker extends ExpressBannerAd {
    public PrioritizedAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams params, String posId) {
        super(context, source, item, adListener, params, posId);
        this.expressHeight = 45;
    }
}
