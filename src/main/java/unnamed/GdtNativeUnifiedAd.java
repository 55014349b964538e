/*
 * Wraps a GDT native unified ad as one source in the ad loader chain. loadAd requests one ad,
 * using the bidding constructor when a bid token exists. On success it keeps the first ad, records
 * its ECPM, builds the shared native ad data, marks the load done and tells the listener. On no ad
 * or an empty result it moves to the next source. Showing, render wrapping, resume/destroy and bid
 * win/loss notices all act on the stored ad and do nothing while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.GdtNativeAdData;
import com.xm.ark.adcore.ad.data.result.NativeAdRenderWrapper;
import com.xm.ark.adcore.ad.listener.AdListenerProxy;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdStyle29;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeUnifiedAd extends AdLoader2 {

    /**
     * Holds the first ad from the latest successful load and stays null until onADLoaded runs, so
     * later methods check it first.
     */
    private NativeUnifiedADData nativeUnifiedAd;

    public GdtNativeUnifiedAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected void loadAd() {
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // An empty result counts as a miss: loading passes to the next source without a
                // failure stat.
                if (list.isEmpty()) {
                    loadNext();
                    return;
                }
                nativeUnifiedAd = list.get(0);
                // ECPM is recorded before the data object is built and before the listener learns
                // the ad loaded.
                setEcpmInfo(nativeUnifiedAd.getECPM(), nativeUnifiedAd.getECPMLevel());
                nativeAdData = new GdtNativeAdData(nativeUnifiedAd, sceneAdId, getSource().getSourceType(), positionId, adListener);
                // The flag is set before onAdLoaded, so a listener that shows right away sees a
                // finished load.
                loadSucceed = true;
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // Load status is reported first, then the chain moves on, and the failure detail
                // is logged last.
                reportLoadStatus("", 0, 3);

                loadNext();

                // The failure text is the error code, a decoded separator and the SDK's error
                // message, in that order.
                loadFailStat(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
            }
        };

        NativeUnifiedAD nativeUnifiedADData;
        // An empty or null token takes the plain constructor; any other value uses the bidding
        // one.
        if (TextUtils.isEmpty(bidToken)) {
            nativeUnifiedADData = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener);
        } else {
            nativeUnifiedADData = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener, bidToken);
        }

        // Exactly one ad is requested, which matches onADLoaded reading only index 0.
        nativeUnifiedADData.loadData(1);
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            // The proxy passes events on to adListener; its onAdShowed override only calls super.
            nativeAdData.setAdListener(new AdListenerProxy(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }

        // Rendering runs even when no native data was built.
        renderNativeView();
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender adRender) {
        // Only style-29 renders get the app's version, author, privacy and permission details;
        // every render is then wrapped the same way.
        if (adRender instanceof NativeAdStyle29) {
            NativeAdStyle29 style29Render = (NativeAdStyle29) adRender;

            if (nativeUnifiedAd != null && nativeUnifiedAd.getAppMiitInfo() != null) {
                style29Render.setAdAppVersionName(nativeUnifiedAd.getAppMiitInfo().getVersionName());
                style29Render.setAdAppAuthorName(nativeUnifiedAd.getAppMiitInfo().getAuthorName());
                style29Render.setAdAppPrivacyAgreement(nativeUnifiedAd.getAppMiitInfo().getPrivacyAgreement());
                style29Render.setAdAppPermissions(nativeUnifiedAd.getAppMiitInfo().getPermissionsUrl());
            }
        }
        return new NativeAdRenderWrapper(adRender);
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
        }
    }

    /**
     * Reads the advertiser information JSON from the SDK's internal ad objects via reflection.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Takes three reflective steps: a field of the ad, a field of that object, then a field
        // declared on the superclass of the second result, cast to JSONObject. A null at any step
        // throws, and the caller receives that Throwable.
        Object o2 = FieldHelp.getField(nativeUnifiedAd, nativeUnifiedAd.getClass(), StringDecoder.decode(""));
        Object o3 = FieldHelp.getField(o2, o2.getClass(), StringDecoder.decode(""));
        return (JSONObject) FieldHelp.getField(o3, o3.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    protected void sendLossNotification(String lossReason, int winEcpm) {
        if (nativeUnifiedAd != null) {
            // The loss notice passes the winning ECPM, the constant 1 and the reason, in that
            // order.
            nativeUnifiedAd.sendLossNotification(winEcpm, 1, lossReason);
        }
    }

    @Override
    protected void sendWinNotification() {
        if (nativeUnifiedAd != null) {
            // winPrice comes from the base loader and must be set before this call.
            nativeUnifiedAd.sendWinNotification(winPrice);
        }

    }
}
