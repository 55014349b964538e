/*
 * Ad worker for ByteDance TT SDK vertical draw-feed video ads. loadAd requests ads for the
 * worker's slot, keeps the first result, wraps it in DrawFeedAdData and fires onAdLoaded. An empty
 * list or an error instead advances the chain with loadNext and records a failure stat. doShow
 * renders the loaded ad, and destroy releases the SDK ad before the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.DrawFeedAdData;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.VideoDrawStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * @desc: 穿山甲 feed广告 竖版视频
 */
public class TouTiaoDrawFeedAd extends BaseAdWorker {

    private TTDrawFeedAd drawFeedAd;

    public TouTiaoDrawFeedAd(Context context, AdSource response, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams p, String virtualId) {
        super(context, response, positionConfigItem, adListener, p, virtualId);
    }

    @Override
    public void destroy() {
        if (drawFeedAd != null) {
            // drawFeedAd stays null until a load succeeds, hence the check.
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    @Override
    protected void doShow(Activity activity) {
        if (activity != null) {
            // drawFeedAd is assigned only in onDrawFeedAdLoad, so showing relies on a completed
            // successful load. A null activity skips the download-app hookup.
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Uses reflection to read a declared field two superclasses above the SDK ad's runtime
        // class. It then invokes a no-argument method on that value and casts the result to
        // JSONObject. A missing field or method, or a result that is not a JSONObject, is thrown
        // out as Throwable.
        Field declaredField = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        // 修改字段的访问权限
        declaredField.setAccessible(true);
        Object advertisersObj = declaredField.get(drawFeedAd);
        Method toJsonMethod = advertisersObj.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) toJsonMethod.invoke(advertisersObj);
    }

    @Override
    protected String getBiddingToken() {
        return TTAdSdk.getAdManager().getBiddingToken(getAdSlot(),false, 9);
    }

    @Override
    protected void loadAd() {
        getAdNative().loadDrawFeedAd(getAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // Only the first ad in the list is used; any others are dropped.
                if (list != null && !list.isEmpty()) {
                    drawFeedAd = list.get(0);
                    setMediaExtraInfo(drawFeedAd.getMediaExtraInfo());
                    drawFeedAd.setCanInterruptVideoPlay(true);
                    nativeAdData = new DrawFeedAdData(drawFeedAd, adListener, TouTiaoDrawFeedAd.this);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // An empty list is treated like an error: the next source is tried and a
                    // failure is recorded.
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(int code, String message) {
                loadNext();
                loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), message));
                String logTag = AD_LOG_TAG;
                StringDecoder.decode("");
            }
        });
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        final INativeAdRender render2 = super.wrapperRender(render);
        // A VideoDrawStyle returned by the base class is kept as is, so it is not wrapped twice.
        if (render2 instanceof VideoDrawStyle) {
            return render2;
        }
        final AdWorkerParams params = this.params;
        final ViewGroup bn = (params == null) ? null : params.getBannerContainer();
        if (bn == null) {
            return render2;
        }

        VideoDrawStyle dr = new VideoDrawStyle(application, bn);
        // Colours are applied only when set. A text colour of 0 counts as unset.
        if (params.getDrawVideoBtnColors() != null) {
            dr.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        if (params.getDrawVideoBtnTextColor() != 0) {
            dr.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }
        return dr;
    }

}
