/*
 * Loads and shows one express banner through the TTAdNative SDK, within the base ad worker's
 * lifecycle. loadAd builds the slot, requests banners, keeps the first result, installs the
 * interaction callbacks and renders it. A render success reports the ad as loaded, while a load
 * error or a render failure calls loadNext. doShow later attaches the rendered view to the banner
 * container from params and reuses the stored listener; onDestroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.utils.PxUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends BaseAdWorker {
    /**
     * Sent as the accepted express height; it stays 0 unless a subclass or caller changes it.
     */
    protected int expressHeight = 0;

    private TTNativeExpressAd expressAd;

    public ExpressBannerAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener,adWorkerParams,requestId);
    }

    /**
     * Created in the load callback and set again in doShow, so it is set only after a load has
     * returned an ad.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    private AdSlot buildAdSlot() {
        // Width in dp, used when there is no container or its inner width is not positive, for
        // example before layout.
        int expressViewWidth = 320;
        if (params != null) {
            if (params.getBannerContainer() != null) {
                ViewGroup bannerLayout = params.getBannerContainer();
                int layoutWidth = bannerLayout.getWidth();
                // Padding is removed so the ad fits the content area: a 1080px container with 24px
                // padding on each side gives 1032px, which is then converted to dp.
                layoutWidth = layoutWidth - bannerLayout.getPaddingLeft() - bannerLayout.getPaddingRight();
                if (layoutWidth > 0) {
                    expressViewWidth = PxUtils.px2dip(layoutWidth);
                }
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressHeight)
                .setImageAcceptedSize(640, 320);
        // The bid token is added only when it is non-empty.
        if (!TextUtils.isEmpty(bidToken)) {
            builder.withBid(bidToken);
        }
        // Lets configureSlot add further settings before the slot is built.
        configureSlot(builder);
        return builder.build();
    }

    @Override
    protected void doShow(Activity activity) {
        // Only a loaded ad whose view has no parent yet is shown, so repeated calls never add the
        // same view twice; Android views may have only one parent.
        if (this.expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {

                expressAd.setDownloadListener(new AdDownloadListener(this));
                expressAd.setExpressInteractionListener(expressInteractionListener);
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Null check because onDestroy may already have cleared expressAd; a
                        // dislike removes the view and reports the ad as closed.
                        if(expressAd != null){
                            ViewUtils.removeParent(expressAd.getExpressAdView());
                        }
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {
                    }
                });
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK ad object by reflection and calls a method on its
        // value. A missing member, a null expressAd or a result that is not JSON surfaces as a
        // thrown exception to the caller.
        Field creativeField = expressAd.getClass().getDeclaredField(StringDecoder.decode(""));
        creativeField.setAccessible(true);
        Object creative = creativeField.get(expressAd);
        return (JSONObject) creative.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(creative);
    }

    @Override
    protected String getBiddingToken() {
        // Builds a fresh slot, so the token reflects the container width at the moment of the
        // call.
        AdSlot adSlot = buildAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Cleared so doShow and the dislike callback find no ad after destroy.
            expressAd = null;
        }
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot();
        getAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // The failure stat combines the SDK error code and message before loadNext runs.
                loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), message));
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns without loadFailStat or loadNext, so neither a failure
                // nor a load is reported.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, in line with setAdCount(1).
                expressAd = ads.get(0);
                setMediaExtraInfo(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // The click and show-notification flags are reset on each show.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int type) {
                        // A render failure calls loadNext without recording a failure stat.
                        loadNext();
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only once rendering succeeds, not when the ad data
                        // arrives.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        StringDecoder.decode("");
                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // render leads to onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }

}
