/*
 * Loads and shows a full-screen video ad through the ad SDK as a BaseAdWorker. loadAd requests an
 * ad for the slot from getAdSlot(). On error it moves on with loadNext and records the failure. On
 * success it stores the ad, passes on its media extra info, attaches a download listener and
 * builds an interaction listener that forwards show, click, close, completion and skip events to
 * adListener, then reports onAdLoaded. doShow reattaches both listeners and displays the stored
 * ad, getAdvertisersInformation reads details from it by reflection, and destroy drops the
 * reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 全屏视频广告
 */
public class FullScreenVideoAdWorker extends BaseAdWorker {
    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    protected boolean isVideo() {
        return false;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Classifies this worker as an interaction source rather than a video source, in line with
        // isVideo returning false.
        return AdSourceType.INTERACTION;
    }

    @Override
    protected String getBiddingToken() {
        // Asks the SDK for a bidding token for the same slot that loadAd requests.
        return TTAdSdk.getAdManager().getBiddingToken(getAdSlot(), true, 8);
    }

    public FullScreenVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams adWorkerParams,String sceneAdId) {
        super(context, adSource, positionConfigItem, adWorkerListener, adWorkerParams,sceneAdId);
    }

    @Override
    protected void loadAd() {
        getAdNative().loadFullScreenVideoAd(getAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                toString();
                com.solvotor.shortvideo.StringDecoder.decode("");
                com.solvotor.shortvideo.StringDecoder.decode("");
                com.solvotor.shortvideo.StringDecoder.decode("");
                com.solvotor.shortvideo.StringDecoder.decode("");
                // The next load is started before the failure stat is recorded.
                loadNext();
                // The failure text is built from the numeric code followed by the SDK message.
                loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), message));
            }

            @Override
            public void onFullScreenVideoCached() {
                toString();
                com.solvotor.shortvideo.StringDecoder.decode("");

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                toString();
                com.solvotor.shortvideo.StringDecoder.decode("");
                com.solvotor.shortvideo.StringDecoder.decode("");
                // Replaced on each successful load; doShow and getAdvertisersInformation both read
                // this field.
                fullScreenVideoAd = ad;
                setMediaExtraInfo(fullScreenVideoAd.getMediaExtraInfo());

                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));

                // Kept in a field so that doShow can attach the same listener again before each
                // show.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        com.solvotor.shortvideo.StringDecoder.decode("");
                        com.solvotor.shortvideo.StringDecoder.decode("");

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        // Shows the floating tip with the params' video tips, or an empty string
                        // when params is null.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        com.solvotor.shortvideo.StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        com.solvotor.shortvideo.StringDecoder.decode("");

                        if (adListener != null) {
                            // Every close reports onRewardFinish before onAdClosed, whether or not
                            // onVideoComplete came first.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        com.solvotor.shortvideo.StringDecoder.decode("");

                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        // Hides the tip that onAdShow displayed.
                        VideoAdFloatController.getIns(application).hideTip();
                    }


                    @Override
                    public void onSkippedVideo() {
                        com.solvotor.shortvideo.StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (adListener != null) {
                    // Reported only after both listeners are attached, so a show that follows
                    // right away has them in place.
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // Does nothing when no ad has loaded, after destroy, or without an activity.
        if (fullScreenVideoAd != null && activity != null) {
            // Each show gets a fresh download listener bound to this worker.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shown under the GAME_GIFT_BONUS scene with no custom scene name.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                    null);
        }
    }
    

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the loaded ad by reflection, then calls a no-argument declared
        // method on that object and casts the result to JSONObject. A null ad, a missing field or
        // method, or a failed cast all throw to the caller.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(com.solvotor.shortvideo.StringDecoder.decode(""));
        field.setAccessible(true);
        Object target = field.get(fullScreenVideoAd);
        Method method = target.getClass().getDeclaredMethod(com.solvotor.shortvideo.StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) method.invoke(target);
        return jsonObject;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (fullScreenVideoAd != null){
            // Clearing the reference makes later doShow calls do nothing.
            fullScreenVideoAd = null;
        }
    }
}
