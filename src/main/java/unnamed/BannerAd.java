/*
 * Adapts a third-party unified banner view to the AdLoader2 load, show and destroy lifecycle.
 * loadAd builds the view with a listener that records eCPM when an ad arrives and forwards load,
 * exposure, close and click events to the shared adListener; a failure hands over to the next
 * source with loadNext and logs a failure stat. doShow puts the loaded view into the container
 * from params and ties its removal to destroy. The bid notifications, destroy and the advertiser
 * info lookup all act on the view that only loadAd creates.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.controller.ViewRemoveHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class BannerAd extends AdLoader2 {

    /**
     * Created only by loadAd and null before that, so the show, notify and destroy paths check it
     * first.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set after the first no-ad callback so later ones cannot call loadNext again; nothing shown
     * resets it.
     */
    private boolean loadFailed;

    public BannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }
    @Override
    public boolean isSupportCalculateECPM() {
        // Returning true means this loader supplies an eCPM, which onADReceive records through
        // setEcpmInfo.
        return true;
    }
    @Override
    protected void sendWinNotification() {
        if (bannerView != null) {
            // winPrice is inherited from the base loader.
            bannerView.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void sendLossNotification(String lossReason, int secECPM) {
        if (bannerView != null) {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // The SDK call takes the second price first, then a fixed reason code of 1, then the
            // reason text, which is a different order from this method's parameters.
            bannerView.sendLossNotification(secECPM, 1, lossReason);
        }

    }

    @Override
    protected void loadAd() {
        // Without an Activity the view cannot be built, so the load fails at once: hand over to
        // the next source, log the failure, and show a toast only in debug builds.
        if (activity == null) {
            String msg = StringDecoder.decode("");

            loadNext();
            loadFailStat(msg);
            if (AdCoreConfig.getParams().isDebug())
                Toast.makeText(context, StringHelper.appendThree(new StringBuilder().append(StringDecoder.decode("")), sceneAdId, " ", msg), Toast.LENGTH_SHORT).show();
            return;
        }
        UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                // The eCPM is read from the view and stored before onAdLoaded fires, so listeners
                // that react to the load can already see the price.
                setEcpmInfo(bannerView.getECPM(), bannerView.getECPMLevel());
                if (BannerAd.this.adListener != null) {
                    BannerAd.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                String tag = AD_LOG_TAG;
                StringDecoder.decode("");
                adError.getErrorCode();
                // The failure branch runs at most once per instance because of the loadFailed
                // latch.
                if (!loadFailed) {
                    reportLoadStatus("", 0, 3);
                    loadNext();
                    loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    loadFailed = true;
                }
            }

            @Override
            public void onADExposure() {
                if (BannerAd.this.adListener != null) {
                    BannerAd.this.adListener.onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                if (BannerAd.this.adListener != null) {
                    BannerAd.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (BannerAd.this.adListener != null) {
                    BannerAd.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }
        };
        // An empty or null bid token gives a plain request, and a present one uses the constructor
        // that carries the bidding token.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(activity, positionId, adListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, adListener, null, bidToken);
        }

        // A refresh interval of 0 is passed so the banner does not rotate on its own timer.
        bannerView.setRefresh(0);

        bannerView.loadAD();

    }

    @Override
    protected void doShow(Activity activity) {
        // The parent check stops a second addView of a view that is already attached, which
        // Android would reject.
        if (bannerView != null && params != null && params.getBannerContainer() != null && bannerView.getParent() == null) {
            params.getBannerContainer().addView(bannerView);
            // When the container drops the view, destroy runs so the view is released together
            // with the loader.
            ViewRemoveHelper.attachRemoveListener(params.getBannerContainer(), bannerView, () -> {
                destroy();
            });
        }

    }

    @Override
    public void destroy() {
        // The base cleanup runs before the view is destroyed, and bannerView keeps its reference
        // afterwards.
        super.destroy();
        StringDecoder.decode("");
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    // Walks the SDK's internal fields by reflection to reach the advertiser info JSON
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Each step reads a field, chosen by the decoded name, from the class given, and the
        // superclass hops reach fields declared on ancestors. A null bannerView, a null link or a
        // missing field throws, and the throws clause passes that to the caller.
        Object field = FieldHelp.getField(bannerView, bannerView.getClass(), StringDecoder.decode(""));
        Object field1 = FieldHelp.getField(field, field.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object field2 = FieldHelp.getField(field1, field1.getClass(), StringDecoder.decode(""));
        Object field3 = FieldHelp.getField(field2, field2.getClass(), StringDecoder.decode(""));
        Object field4 = FieldHelp.getField(field3, field3.getClass().getSuperclass(), StringDecoder.decode(""));
        Object field5 = FieldHelp.getField(field4, field4.getClass(), StringDecoder.decode(""));
        Object field6 = FieldHelp.getField(field5, field5.getClass(), StringDecoder.decode(""));
        Object field7 = FieldHelp.getField(field6, field6.getClass(), StringDecoder.decode(""));
        Object field8 = FieldHelp.getField(field7, field7.getClass(), StringDecoder.decode(""));
        // The last link is cast to JSONObject, so a field of another type raises
        // ClassCastException.
        JSONObject info = (JSONObject) FieldHelp.getField(field8, field8.getClass(), StringDecoder.decode(""));
        return info;
    }

}
