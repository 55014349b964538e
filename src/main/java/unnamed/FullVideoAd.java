/*
 * Loads and shows a Pangle full-screen video ad inside the base ad-worker flow. loadAd builds a
 * slot and requests the ad; on success the ad and a new interaction listener are stored in fields,
 * and onAdLoaded is reported. doShow later reattaches the listeners and shows the stored ad, so it
 * does nothing until a load has succeeded. Interaction events are relayed to the shared ad
 * listener and drive a floating tip shown at display and hidden at completion.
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

/**
 * 穿山甲的全屏广告
 */
public class FullVideoAd extends BaseAdWorker {

    /**
     * Null until a load succeeds; doShow and getAdvertisersInformation rely on it being set.
     */
    private TTFullScreenVideoAd fullScreenAd;


    public FullVideoAd(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener adListener, AdWorkerParams adWorkerParams, String realAdId) {
        super(ctx, source, positionConfigItem, adListener, adWorkerParams, realAdId);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot();
        getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errCode, String message) {
                toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // On failure the worker moves on to the next source before recording a failure
                // stat built from the error code and message.
                loadNext();
                loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(errCode), message));
            }

            @Override
            public void onFullScreenVideoCached() {
                toString();
                StringDecoder.decode("");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Keeps the loaded ad so that doShow can display it later.
                fullScreenAd = ad;
                setMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new AdDownloadListener(FullVideoAd.this));
                // Stored in a field so that doShow can attach the same callbacks again just before
                // showing.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    //视频播放完毕回调
                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        //视频播放完毕时隐藏打点信息
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    //广告展示
                    @Override
                    public void onAdShow() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        //创建飘窗
                        if (params == null) {
                            // Without worker params the floating tip is shown with empty text.
                            VideoAdFloatController.getIns(application).showTip("");
                        } else {
                            VideoAdFloatController.getIns(application).showTip(params.getVideoTips());
                        }
                    }

                    //广告点击跳过
                    @Override
                    public void onSkippedVideo() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    //广告被点击
                    @Override
                    public void onAdVideoBarClick() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    //广告关闭
                    @Override
                    public void onAdClose() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            // Closing reports both reward-finished and closed, in that order.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Built in the load callback; stays null until an ad has loaded.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    protected void doShow(Activity activity) {
        // A show before a successful load, or with no activity, is silently skipped.
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            //展示广告，并传入广告展示的场景
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected String getBiddingToken() {
        // The bidding token is requested with a slot built the same way as for loading, so both
        // use the same code id and settings.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the loaded ad by reflection, then calls a declared method on
        // that object to get advertiser data as JSON; any missing member or a null ad throws.
        Field mStorageHolder = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(""));
        mStorageHolder.setAccessible(true);
        Object outStorage = mStorageHolder.get(fullScreenAd);
        Method infoMethod = outStorage.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) infoMethod.invoke(outStorage);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }


    private AdSlot buildAdSlot() {
        // Requests a 500×500 express view with deep-link support and orientation 1.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // A bid token is attached only when one is present, so a non-bidding load sends a plain
        // slot.
        if (!TextUtils.isEmpty(bidToken)) {
            builder.withBid(bidToken);
        }

        // Lets the base worker add its shared slot settings after the local defaults.
        configureSlot(builder);
        return builder.build();
    }

}
