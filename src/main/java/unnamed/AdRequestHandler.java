package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.tool.utils.ThreadUtils2;

/**
 * 快手广告源的 loader：按广告位建请求场景，请求在主线程发出
 */
public abstract class AdRequestHandler extends AdLoader {

    public AdRequestHandler(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * 快手的广告位 id 是数字；不是数字时按 0 请求，由 SDK 答复失败
     */
    protected KsScene.Builder newSceneBuilder() {
        long posId = 0;
        try {
            posId = Long.parseLong(positionId);
        } catch (NumberFormatException ignore) {
        }
        return new KsScene.Builder(posId).adNum(1);
    }

    protected void startTask(Runnable task) {
        ThreadUtils2.runOnMainThread(task);
    }

    protected void loadNativeAd(KsLoadManager.NativeAdListener listener) {
        startTask(() -> KsAdSDK.getLoadManager().loadNativeAd(newSceneBuilder().build(), listener));
    }
}
