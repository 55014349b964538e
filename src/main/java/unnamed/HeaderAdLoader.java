/*
 * AdLoader whose load step makes no request and only checks that a position id is set. Showing
 * first clears the shared rewarded flag, then registers TuiAHdWebInterface as the pending web
 * interface. It then sends a page event for a decoded prefix plus the position id, and finally
 * reports the show to the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 推啊互动广告：广告位对应一个互动网页，展示时打开网页（挂推啊 JS 接口），网页回调奖励后记下
 */
public class HeaderAdLoader extends AdLoader {

    /** 互动网页已回调奖励 */
    public static volatile boolean rewarded;

    public HeaderAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAd() {
        // A null or empty position id fails at once with a decoded message; otherwise the ad is
        // reported as loaded immediately, since nothing is fetched.
        if (TextUtils.isEmpty(positionId)) {
            adListener.onAdFailed(StringDecoder.decode(""));
            return;
        }
        adListener.onAdLoaded();
    }

    @Override
    protected void doShow(Activity activity) {
        // The flag is static and shared by every loader, so it is cleared before each show;
        // otherwise a reward from an earlier page would count for this one.
        rewarded = false;
        PendingHudongState.getInstance().setPendingWebInterface(StringDecoder.decode(""), TuiAHdWebInterface.class);
        WebEventSender.sendEvent(activity, StringDecoder.decode("") + positionId, true, false, "");
        adListener.onAdShowed();
    }
}
