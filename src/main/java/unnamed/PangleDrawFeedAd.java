/*
 * Loads, renders and shows a single Pangle express draw-feed ad inside the banner container from
 * AdWorkerParams. buildAdSlot sizes the request from the container, falling back to the screen,
 * and is shared by loadAd and getBiddingToken. loadAd keeps the first ad returned, hooks up the
 * download and interaction listeners and starts rendering. Only a successful render reports a load
 * to adListener. Load and render failures move on with loadNext. doShow then attaches the rendered
 * view, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.PxUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class PangleDrawFeedAd extends BaseAdWorker {

    /**
     * Set by the load callback; doShow, getAdvertisersInformation and destroy use it.
     */
    TTNativeExpressAd expressAd;

    public PangleDrawFeedAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, params, requestId);
    }


    /**
     * 构建广告展示位置。
     */
    private AdSlot buildAdSlot() {
        // The screen size is the fallback; the container size is used once the container has been
        // laid out with both sides above zero.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();

        if (params != null) {
            ViewGroup containerView = params.getBannerContainer();
            if (containerView != null && containerView.getWidth() > 0 && containerView.getHeight() > 0) {
                width = containerView.getWidth();
                height = containerView.getHeight();
            }
        }

        // Express sizes are converted to dp while image sizes stay in px; for example, a 1080 px
        // width at density 3 becomes 360 dp.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                // expressViewWidth、expressViewHeight 这二个字段使用 dp 值。
                .setExpressViewAcceptedSize(PxUtils.px2dip(width), PxUtils.px2dip(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(1);
        // The bid token is attached only when one exists, so a plain request carries no bid.
        if (!TextUtils.isEmpty(bidToken)) {
            adSlotBuilder.withBid(bidToken);
        }
        // Subclass or base hook that can change the slot further before it is built.
        configureSlot(adSlotBuilder);
        return adSlotBuilder.build();
    }

    @Override
    protected void doShow(Activity activity) {
        // The view is added only if it has no parent yet. Calling addView on a view that already
        // has a parent throws IllegalStateException, so showing twice would fail without this
        // check.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        String fieldName = StringDecoder.decode("");
        // The field is looked up two superclasses above the ad's runtime class, so it breaks if
        // the SDK's class hierarchy changes.
        Field field = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
        field.setAccessible(true);
        Object adNativeInfo = field.get(expressAd);
        String methodName = StringDecoder.decode("");
        // A no-argument method on that field's value is invoked, and its result is cast to
        // JSONObject.
        Method method = adNativeInfo.getClass()
                .getDeclaredMethod(methodName);
        return (JSONObject) method.invoke(adNativeInfo);
    }

    @Override
    protected String getBiddingToken() {
        // Uses the same slot as loadAd, so the token matches the size and code id of the later
        // request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The ad is destroyed and then cleared, so a second destroy call or a later doShow does
        // nothing.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot();
        getAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The failure message is built from the error code and the SDK message before the
                // next source is tried.
                loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), message));
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is treated as a failure and goes straight to the next
                // source, with no failure stat recorded.
                if (list == null || list.size() == 0) {
                    loadNext();
                    return;
                }

                // Only the first ad is used, which matches the request's ad count of 1.
                expressAd = list.get(0);
                setMediaExtraInfo(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);

                expressAd.setDownloadListener(new AdDownloadListener(PangleDrawFeedAd.this));

                // 设置不同广告行为时的监听回调。
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        StringDecoder.decode("");
                        // A render failure also moves on to the next source, after the ad itself
                        // had loaded.
                        loadNext();
                        loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), msg));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only after rendering succeeds, so listeners never get
                        // a load for an ad that cannot be drawn.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                });
                // Listeners are set before rendering starts, so the render result callbacks are
                // not missed.
                expressAd.render();
            }
        });
    }
}
