/*
 * Shows a full-screen video ad from the com.kwad SDK and relays its playback events to the shared
 * IAdListener. loadAd hands this adapter to a FullScreenVideoLoadTask2 through startTask. The
 * fullScreenAd field has package access and is never assigned in this class, so doShow does
 * nothing while it is null. getAdvertisersInformation reads an AdInfo out of a private field of
 * the ad object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;

public class KsFullScreenVideoAdapter extends AdRequestHandler {


    public KsFullScreenVideoAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String clientRequestId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, clientRequestId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing needs a loaded ad that the SDK still reports as enabled and a non-null activity;
        // otherwise the call returns without any callback.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            // Playback is forced to portrait by passing false to showLandscape.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();

            // A fresh interaction listener is installed on every doShow call, right before
            // showing, so events reach the current adListener.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    String tag = AD_LOG_TAG;
                    StringDecoder.decode("");
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    String tag = AD_LOG_TAG;
                    StringDecoder.decode("");
                    if (adListener != null) {
                        // Closing is reported as a finished reward first and then as a close, so
                        // listeners see both events in that order.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    String tag = AD_LOG_TAG;
                    StringDecoder.decode("");
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    String tag = AD_LOG_TAG;
                    StringDecoder.decode("");
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int errorCode, int extraCode) {
                    String tag = AD_LOG_TAG;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onVideoPlayStart() {
                    String tag = AD_LOG_TAG;
                    StringDecoder.decode("");
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity, config);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The field name comes from StringDecoder, and getDeclaredField searches only the ad
        // object's own runtime class, not its superclasses. A missing field throws, and the throws
        // clause passes that to the caller.
        Field filedAdInfo = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(""));
        filedAdInfo.setAccessible(true);
        AdInfo adInfo = (AdInfo) filedAdInfo.get(fullScreenAd);
        return adInfo;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void loadAd() {
        startTask(new FullScreenVideoLoadTask2(this));
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    KsFullScreenVideoAd fullScreenAd;

}
