/*
 * Reward video worker for the TT ad SDK. loadAd requests an ad for the slot; on success it stores
 * the ad and its media extra info and attaches a download listener. It also builds an interaction
 * listener that forwards show, click, close, completion, error, reward and skip events to
 * adListener. doShow re-attaches that listener and shows the ad only when both the ad and the
 * activity exist. Load errors move on to the next source through loadNext and record a failure
 * stat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 一个激励得奖励
 */
public class RewardVideoAdWorker extends BaseAdWorker {
    /**
     * Null until onRewardVideoAdLoad; doShow and getAdvertisersInformation read it.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built in the load callback and attached again in doShow before each show.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    public RewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerRequestListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adWorkerRequestListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }


    @Override
    protected void doShow(Activity activity) {

        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }

    }

    /**
     * Reads a private field of the ad through reflection, then calls a no-argument declared method
     * on that value and casts the result to JSONObject; any reflection failure reaches the caller
     * as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object object = field.get(rewardVideoAd);
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) method.invoke(object);
    }

    @Override
    protected String getBiddingToken() {
        return TTAdSdk.getAdManager().getBiddingToken(getAdSlot(), true, 7);
    }

    @Override
    protected void loadAd() {
        getAdNative().loadRewardVideoAd(getAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                String logTag = AD_LOG_TAG;
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                String adId = sceneAdId;
                StringDecoder.decode("");
                String position = positionId;
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Moves to the next source first, then records a failure that combines the error
                // code and message.
                loadNext();
                loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), message));
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                String logTag = AD_LOG_TAG;
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                String adId = sceneAdId;
                StringDecoder.decode("");
                String position = positionId;
                rewardVideoAd = ad;
                // Captured right after loading, before any show.
                setMediaExtraInfo(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAdWorker.this));

                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        String logTag = AD_LOG_TAG;
                        StringDecoder.decode("");
                        String adId = sceneAdId;
                        StringDecoder.decode("");
                        String position = positionId;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // The tip text comes from params, and is empty when there are none.
                        VideoAdFloatController.getIns(application).showTip(null != params ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        String logTag = AD_LOG_TAG;
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        String logTag = AD_LOG_TAG;
                        RewardVideoAdWorker.this.toString();
                        StringDecoder.decode("");
                        if (adListener != null) {
                            // onRewardFinish is sent before onAdClosed on every close, whether or
                            // not a reward was verified.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        String logTag = AD_LOG_TAG;
                        RewardVideoAdWorker.this.toString();
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tip is hidden here and in onVideoError.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoError() {
                        String logTag = AD_LOG_TAG;
                        RewardVideoAdWorker.this.toString();
                        StringDecoder.decode("");
                        String adId = sceneAdId;
                        StringDecoder.decode("");
                        String position = positionId;
                        VideoAdFloatController.getIns(application).hideTip();
                        showFailStat(StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg) {
                        String logTag = AD_LOG_TAG;
                        StringDecoder.decode("");

                        // The only place onStimulateSuccess is sent, and only for a verified
                        // reward; onRewardArrived below does nothing.
                        if (adListener != null && verify) {
                            adListener.onStimulateSuccess();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean verify, int type, Bundle extra) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // Attached right after creation; doShow attaches the same listener again.
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

                // Sent only after the ad and its listeners are in place.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            // Nothing is done on caching; load success was already reported in
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }


}
