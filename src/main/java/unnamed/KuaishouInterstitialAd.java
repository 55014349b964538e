/*
 * Loads and shows a Kuaishou interstitial ad through the shared AdRequestHandler flow. loadAd
 * hands the work to an InterstitialLoader that is given this object. doShow later plays the stored
 * KsInterstitialAd with a per-show video config. getAdvertisersInformation reads the first ad
 * entry out of that ad by reflection. doShow and getAdvertisersInformation depend on
 * interstitialAd having been set after a load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;

/**
 * 快手插屏。
 */
public class KuaishouInterstitialAd extends AdRequestHandler {

    /**
     * Needed by doShow and getAdvertisersInformation; doShow returns early while it is null.
     */
    KsInterstitialAd interstitialAd;

    /**
     * Attached to the ad on each show, just before playback starts.
     */
    KsInterstitialAd.AdInteractionListener interactionListener;

    public KuaishouInterstitialAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, params, requestId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void loadAd() {
        InterstitialLoader adLoader = new InterstitialLoader(this);
        startTask(adLoader);
    }

    @Override
    protected void doShow(Activity activity) {
        // Without a loaded ad or an Activity to host it, nothing is shown and no error is raised.
        if (interstitialAd == null || activity == null) {
            return;
        }

        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        interstitialAd.setAdInteractionListener(interactionListener);
        // 0: not configured, 1: muted
        if (mutedConfig != 0) {
            boolean soundEnable = true;
            // For example, mutedConfig 1 turns sound off and mutedConfig 2 turns it on; 0 never
            // reaches this point, so the SDK's default sound setting is kept.
            if (mutedConfig == 1) {
                soundEnable = false;
            }
            videoPlayConfig.setVideoSoundEnable(soundEnable);
        }
        interstitialAd.showInterstitialAd(activity, videoPlayConfig);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Reports that eCPM can be calculated for this ad source.
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The field name comes from StringDecoder. The field is read from the ad's own class, so
        // it must be declared there and not on a superclass.
        String fieldName = StringDecoder.decode("");
        Field field = interstitialAd.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        // Returns the first ad info entry. It returns null when the template is null or has no
        // entries.
        if (adTemplate != null
                && adTemplate.adInfoList.size() > 0
        ) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }
}
