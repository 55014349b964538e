/*
 * Loads and shows a full-screen interstitial ad through the SDK's UnifiedInterstitialAD, as a
 * subclass of AdLoader2. loadAd builds one listener, creates the ad object with or without the bid
 * token, and starts the load. The SDK then calls back on success, which stores the ECPM, sets
 * loadSucceed and calls onAdLoaded, or on failure, which calls loadNext and loadFailStat. Later
 * callbacks forward exposure, click, close and video completion to adListener. The interstitialAd
 * field is the shared state: doShow, the win and loss notifications and destroy all act on it only
 * after loadAd has created it, and do nothing while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class InterstitialAdWorker extends AdLoader2 {

    /**
     * Assigned only in loadAd, and only when an activity is present. It stays null if loadAd took
     * the no-activity path, which is why the notification, show and destroy methods check it
     * first.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdWorker(Context context, AdSource adSource,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener,
                                AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void sendLossNotification(String winnerAdn, int winnerPrice) {
        if (interstitialAd != null) {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerAdn);
        }
    }

    @Override
    public void destroy() {
        // The parent's cleanup runs before the SDK object is released. The null check covers a
        // worker that never reached the load call.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    // Reads the advertiser info through reflection on the SDK's internal objects.
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Walks a chain of five private fields. The first is looked up two superclasses above the
        // ad's runtime class, the next three on each previous value's own class, and the last on
        // the superclass of the fourth value's class, which is cast to JSONObject. Any null link
        // or missing field throws to the caller, including a null interstitialAd.
        Object field = FieldHelp.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object field2 = FieldHelp.getField(field, field.getClass(), StringDecoder.decode(""));
        Object field3 = FieldHelp.getField(field2, field2.getClass(), StringDecoder.decode(""));
        Object field4 = FieldHelp.getField(field3, field3.getClass(), StringDecoder.decode(""));
        return (JSONObject) FieldHelp.getField(field4, field4.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    protected void sendWinNotification() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void loadAd() {
        if (activity != null) {
            UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
                @Override
                public void onVideoCached() {
                    StringDecoder.decode("");
                }
                @Override
                public void onNoAD(AdError adError) {
                    // After recording the status, loadNext runs before loadFailStat, so the chain
                    // moves on before the failure is logged. The logged text is the error code, a
                    // decoded string, then the SDK message.
                    InterstitialAdWorker.this.reportLoadStatus("", 0, 3);
                    StringDecoder.decode("");
                    adError.getErrorMsg();
                    loadNext();
                    loadFailStat(adError.getErrorCode()+ StringDecoder.decode("")+ adError.getErrorMsg());
                }
                @Override
                public void onADClosed() {
                    StringDecoder.decode("");
                    if (adListener != null) {
                        // A close fires onRewardFinish before onAdClosed, so listeners waiting for
                        // either event are released.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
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
                public void onADOpened() {
                    StringDecoder.decode("");
                }
                @Override
                public void onADLeftApplication() {

                }
                @Override
                public void onADReceive() {
                    StringDecoder.decode("");
                    // The price is stored before onAdLoaded is called, so a listener reacting to
                    // the load can already read the ECPM.
                    setEcpmInfo(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    // The media listener is attached only once the ad is received. Among its
                    // callbacks, only video completion is passed on to adListener.
                    interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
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
                                String errorText = StringDecoder.decode("")
                                        + adError.getErrorMsg()
                                        + StringDecoder.decode("")
                                        + adError.getErrorCode();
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
                        @Override
                        public void onVideoReady(long duration) {
                            StringDecoder.decode("");
                        }
                        @Override
                        public void onVideoStart() {
                            StringDecoder.decode("");
                        }
                        @Override
                        public void onVideoInit() {
                            StringDecoder.decode("");
                        }
                        @Override
                        public void onVideoLoading() {
                            StringDecoder.decode("");
                        }
                        @Override
                        public void onVideoPause() {
                            StringDecoder.decode("");
                        }
                    });
                }
                @Override
                public void onRenderSuccess() {

                }
                @Override
                public void onRenderFail() {

                }
            };
            // A null or empty bidToken selects the plain constructor. Otherwise the bidding
            // constructor is used, with null in the fourth position and the token last.
            if (TextUtils.isEmpty(bidToken)
            )
                interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
            else {
                interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener, null, bidToken);
            }
            // The load runs asynchronously, and its result arrives only through the listener
            // above.
            interstitialAd.loadFullScreenAD();
        } else {
            // No-activity path: the source is skipped through loadNext and a failure stat is
            // logged. In debug mode a short toast also shows sceneAdId and the message.
            String message = StringDecoder.decode("");
            loadNext();
            loadFailStat(message);
            if (AdCoreConfig.getParams().isDebug()) {
                Toast.makeText(context, StringHelper.appendThree(
                        new StringBuilder().append(StringDecoder.decode(""))
                        , sceneAdId, " ", message), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
