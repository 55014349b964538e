/*
 * Loads and shows an interaction ad through the ad SDK as one worker built on BaseAdWorker. loadAd
 * requests an ad for getAdSlot(). On failure it calls loadNext and records a failure stat. On
 * success it stores the ad, attaches a download listener and an interaction listener that forwards
 * click, dismiss and show events to adListener, then reports onAdLoaded. doShow is meant to follow
 * a successful load, because until then interactionAd is null and the call returns silently.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

public class InteractionAdLoader extends BaseAdWorker {

    /**
     * Set only by the load callback, so it stays null until a load succeeds; doShow relies on
     * this.
     */
    private TTInteractionAd interactionAd;
    /**
     * Built in the load callback and applied both at load time and again in doShow.
     */
    private TTInteractionAd.AdInteractionListener adInteractionListener;

    public InteractionAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String s) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, s);
    }

    @Override
    protected void doShow(final Activity activity) {
        // With nothing loaded or no host activity, nothing is shown and adListener receives no
        // callback.
        if (interactionAd == null || activity == null) {
            return;
        }
        // Setting the stored listener again before each show keeps show, click and dismiss events
        // routed to adListener.
        interactionAd.setAdInteractionListener(adInteractionListener);
        interactionAd.showInteractionAd(activity);
    }

    @Override
    protected String getBiddingToken() {
        // Requests a bidding token from the SDK ad manager for this worker's slot; the boolean and
        // the 2 are passed through to the SDK as given.
        return TTAdSdk.getAdManager().getBiddingToken(getAdSlot(), true, 2);
    }

    @Override
    protected void loadAd() {
        getAdNative().loadInteractionAd(getAdSlot(), new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                String logTag = AD_LOG_TAG;
                StringDecoder.decode("");
                String adSceneId = sceneAdId;
                StringDecoder.decode("");
                String adPositionId = positionId;
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Calls loadNext before recording the failure; the failure text is built from the
                // numeric code followed by message, so code 40001 with "no fill" yields text
                // containing both.
                loadNext();
                loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), message));
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                String logTag = AD_LOG_TAG;
                StringDecoder.decode("");
                String adSceneId = sceneAdId;
                StringDecoder.decode("");
                String adPositionId = positionId;
                // The ad is stored first so that doShow can use it, and its media extra info is
                // handed to the base class before any listeners are attached.
                interactionAd = ttInteractionAd;
                setMediaExtraInfo(interactionAd.getMediaExtraInfo());
                // Download progress from the ad goes to an AdDownloadListener bound to this
                // worker.
                interactionAd.setDownloadListener(new AdDownloadListener(InteractionAdLoader.this));
                // Maps SDK events to the worker's listener: click to onAdClicked, dismiss to
                // onAdClosed and show to onAdShowed, each guarded by a null check on adListener.
                adInteractionListener = new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        String logTag = AD_LOG_TAG;
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        String logTag = AD_LOG_TAG;
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        String logTag = AD_LOG_TAG;
                        StringDecoder.decode("");
                        String adSceneId = sceneAdId;
                        StringDecoder.decode("");
                        String adPositionId = positionId;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }
                };
                ttInteractionAd.setAdInteractionListener(adInteractionListener);
                // onAdLoaded fires only after the ad and its listeners are in place, so a caller
                // that shows the ad directly from this callback finds interactionAd already set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
