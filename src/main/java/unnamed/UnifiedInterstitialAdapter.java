/*
 * Loads and shows a full-screen UnifiedInterstitialAD and relays its callbacks to the shared
 * IAdListener. loadAd needs an activity; without one it moves to the next source through loadNext
 * and records the failure. Otherwise it builds the ad with a listener, may apply a mute option and
 * calls loadFullScreenAD. onADReceive stores the eCPM, sets loadSucceed and calls onAdLoaded,
 * while onNoAD reports a load status and calls loadNext. doShow, destroy and both bid
 * notifications act on the same interstitialAd field and skip the call while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.utils.FieldHelp;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class UnifiedInterstitialAdapter extends AdLoader2  {


    /**
     * 插屏广告实例
     */
    private UnifiedInterstitialAD interstitialAd;


    public UnifiedInterstitialAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String clientRequestId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, clientRequestId);
    }

    @Override
    protected void loadAd() {
        // The ad is constructed with the activity, so without one the load is abandoned at once
        // instead of waiting for an SDK callback.
        if (activity == null) {
            String errorMessage = StringDecoder.decode("");
            // The waterfall moves to the next source first, and then the failure is recorded with
            // the same message the debug toast shows.
            loadNext();
            loadFailStat(errorMessage);
            if (AdCoreConfig.getParams().isDebug()) {
                // The toast appears only when AdCoreConfig reports debug mode, and it includes
                // sceneAdId and the error message.
                Toast.makeText(context, StringHelper.appendThree(new StringBuilder().append(StringDecoder.decode("")), sceneAdId, " ", errorMessage), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        /**
         * 广告监听类
         */
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onADReceive() {
                StringDecoder.decode("");
                // The price and its level are stored through setEcpmInfo before loadSucceed is set
                // and onAdLoaded fires, so they are in place when the listener runs.
                setEcpmInfo(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after an ad arrives. Of its callbacks, only
                // onVideoComplete reaches adListener, as onVideoFinish.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoLoading() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoStart() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPause() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        StringDecoder.decode("");
                        if (adError != null) {
                            String message = StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode();
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        StringDecoder.decode("");
                    }

                });
            }

            @Override
            public void onVideoCached() {
                StringDecoder.decode("");
            }

            @Override
            public void onNoAD(AdError adError) {
                // A load status is reported with an empty string, 0 and 3 before moving on. The
                // recorded failure joins the error code, a decoded string and the error message.
                reportLoadStatus("", 0, 3);
                StringDecoder.decode("");
                String errorMsg = adError.getErrorMsg();
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADExposure() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                StringDecoder.decode("");
            }

            @Override
            public void onADClosed() {
                StringDecoder.decode("");
                // Closing reports onRewardFinish before onAdClosed, the same order
                // KsFullScreenVideoAdapter uses.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }
        };
        // extraInfo selects the constructor. When it is empty, the three-argument form is used;
        // otherwise the five-argument form receives it, with null as the fourth argument.
        if (TextUtils.isEmpty(extraInfo)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener, null, extraInfo);
        }
        if (interstitialAd != null) {
            // 0 表示不设置静音配置，1 表示静音
            if (mutedConfig != 0) {
                // Any nonzero value other than 1, for example 2, still applies a VideoOption, but
                // with muting off for both autoplay and the detail page.
                boolean isPlayMuted = mutedConfig == 1 ? true : false;
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(isPlayMuted)
                        .setDetailPageMuted(isPlayMuted)
                        .build();
                interstitialAd.setVideoOption(videoOption);
            }
        }
        // 加载全屏广告
        interstitialAd.loadFullScreenAD();
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing before loadAd has created the ad does nothing and raises no callback.
        if (interstitialAd != null) {
            //展示插屏广告
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, and then the SDK ad object is released if one was
        // created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    protected boolean isVideo() {
        return true;
    }


    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void sendLossNotification(String lossWinnerAdapterPriceType, int lossPrice) {
        if (interstitialAd != null) {
            String lossReason = StringDecoder.decode("");
            getSource().getSourceType();
            String adType = StringDecoder.decode("");
            String adIdea = StringDecoder.decode("");
            String adSourceId = StringDecoder.decode("");
            // The SDK receives the loss price, a fixed second argument of 1 and the winning
            // adapter's price type.
            interstitialAd.sendLossNotification(lossPrice, 1, lossWinnerAdapterPriceType);
        }
    }

    @Override
    protected void sendWinNotification() {
        if (interstitialAd != null) {
            // The inherited winPrice is sent unchanged; a call made before any ad exists is
            // skipped by the null check.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Walks a chain of private fields by reflection. The first lookup starts two superclasses
        // above the ad's runtime class, each following lookup reads the previous object's own
        // class, and the last one uses that object's superclass. Every field name comes from
        // StringDecoder, and a null at any step, including a null interstitialAd, throws
        // NullPointerException.
        Object mRewardAD = FieldHelp.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object mADManager = FieldHelp.getField(mRewardAD, mRewardAD.getClass(), StringDecoder.decode(""));
        Object mManagerInner = FieldHelp.getField(mADManager, mADManager.getClass(), StringDecoder.decode(""));
        Object object = FieldHelp.getField(mManagerInner, mManagerInner.getClass(), StringDecoder.decode(""));
        JSONObject json = (JSONObject) FieldHelp.getField(object, object.getClass().getSuperclass(), StringDecoder.decode(""));
        return json;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

}
