/*
 * Loads and shows a full-screen video ad through the TTAdNative SDK for one BaseAdWorker position.
 * loadAd builds an AdSlot and requests the ad. On success it keeps the ad and an interaction
 * listener in fields, which doShow reattaches before showing; on error it moves to the next source
 * with loadNext and records a load failure. The interaction callbacks forward show, click, close,
 * completion and skip events to adListener and show or hide the VideoAdFloatController tip. doShow
 * does nothing until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoAdWorker2 extends BaseAdWorker {

    /**
     * Set only in onFullScreenVideoAdLoad and null before that; doShow checks for null, and
     * getAdvertisersInformation dereferences it, so it needs a completed load.
     */
    private TTFullScreenVideoAd fullScreenAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                    IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot();
        TTAdNative adNative = getAdNative();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Hands off to the next source before the failure stat is recorded; the stat text
                // is built from the error code and message.
                loadNext();
                loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), message));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The ad, its media extra info and its download listener are all set before
                // adListener hears about the load.
                fullScreenAd = ttFullScreenVideoAd;
                setMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker2.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        // Shows the float tip with the params' video tips text, or an empty string
                        // when params is null.
                        VideoAdFloatController.getIns(application)
                                .showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            // On close, onRewardFinish is sent before onAdClosed, so listeners see
                            // the reward-finish event even for this full-screen ad.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        // Hides the tip that onAdShow displayed.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };

                // onAdLoaded fires only after both fields are stored, so a show triggered from
                // that callback finds the ad and listener ready.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                toString();
                StringDecoder.decode("");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // With no loaded ad or no activity, the call returns without showing anything and without
        // any callback.
        if (fullScreenAd != null && activity != null) {
            // A new download listener and the saved interaction listener are attached on every
            // show, not only at load time.
            fullScreenAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    /**
     * Builds a slot for positionId with a 500 by 500 express size, deep links enabled and
     * orientation 1. bidToken is attached only when it is non-empty, and configureSlot runs last,
     * so whatever it sets takes effect after these defaults.
     */
    private AdSlot buildAdSlot() {
        AdSlot.Builder slotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);

        if (!TextUtils.isEmpty(bidToken)) {
            slotBuilder.withBid(bidToken);
        }

        configureSlot(slotBuilder);

        return slotBuilder.build();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Reports the REWARD_VIDEO source type even though this worker loads a full-screen video.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected String getBiddingToken() {
        // Builds a fresh slot for the token request, so the token uses the same position settings
        // as loadAd.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK ad object by reflection, then calls a declared
        // no-argument method on that field's value and casts the result to JSONObject; a missing
        // field or method, a null value or a failed cast is passed up to the caller as a
        // Throwable.
        Field f = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(""));
        f.setAccessible(true);
        Object mediaExtraInfo = f.get(fullScreenAd);
        Method getAdvertisersInformation = mediaExtraInfo.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) getAdvertisersInformation.invoke(mediaExtraInfo);
    }
}
