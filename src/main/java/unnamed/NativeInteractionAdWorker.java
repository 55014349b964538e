/*
 * A ToutiaoFeedAd subclass that changes only how it is shown. All constructor arguments pass to
 * the parent unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 信息流-原生交互
 */
public class NativeInteractionAdWorker extends ToutiaoFeedAd {

    public NativeInteractionAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                     IAdListener adController, AdWorkerParams adWorkerParams, String logTag) {
        super(context, adSource, positionConfigItem, adController, adWorkerParams, logTag);
    }

    /**
     * Showing delegates to the inherited renderNativeInteraction with the given activity; all
     * loading and setup stay in ToutiaoFeedAd.
     */
    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }
}
