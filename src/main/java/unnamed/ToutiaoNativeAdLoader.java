/*
 * Ad worker that loads and shows one native feed ad from the Pangle SDK (TTAdSdk). buildAdSlot is
 * shared by loadAd and getBiddingToken, so a token request and the real load use the same slot
 * settings. A failed or empty load calls loadNext before reporting the failure. A successful load
 * keeps the first ad, wraps it in ToutiaoNativeAdData and notifies the listener. destroy releases
 * the ad before the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.ToutiaoNativeAdData;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ToutiaoNativeAdLoader extends BaseAdWorker {

    // 穿山甲信息流广告
    private TTNativeAd nativeAd;
    // 穿山甲信息流广告加载器
    public ToutiaoNativeAdLoader(Context ctx,
                                 AdSource sdkSupplierConfig,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener adListener,
                                 AdWorkerParams requestParam,
                                 String adTag) {
        super(ctx, sdkSupplierConfig, positionConfigItem, adListener, requestParam, adTag);
    }

    private AdSlot buildAdSlot() {
        // Requests a single native ad of type 1 with deep link support and a 600x257 image size.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // The bid token is attached only when non-empty, so a load without a token uses the slot
        // without one.
        if (!TextUtils.isEmpty(bidToken)) {
            builder.withBid(bidToken);
        }
        // Lets the base class add its own settings after the fixed ones and before build().
        configureSlot(builder);
        return builder.build();
    }

    @Override
    public void destroy() {
        // nativeAd is null until a load succeeds, so destroy before that only runs the base
        // cleanup.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    /**
     * Needs a loaded nativeAd, or the first line throws NullPointerException. All reflection
     * failures go to the caller through the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // 通过反射读取父类中的字段，再调用其方法获取广告主信息
        Class<?> objClass = nativeAd.getClass();
        Class<?> superClass = objClass.getSuperclass();
        // The field is looked up on the ad's direct superclass, because getDeclaredField does not
        // search inherited fields.
        Field nativeAdCompact = superClass.getDeclaredField(StringDecoder.decode(""));
        nativeAdCompact.setAccessible(true);
        Object obj = nativeAdCompact.get(nativeAd);
        // Calls a no-argument method on the field's value and casts the result to JSONObject,
        // which throws ClassCastException if the result is another type.
        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) method.invoke(obj);
    }

    @Override
    protected String getBiddingToken() {
        // Uses the same slot as loadAd, so the token matches the slot the ad will be loaded with.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 1);
    }

    @Override
    protected void loadAd() {
            AdSlot adSlot = buildAdSlot();
            TTAdNative adNative = getAdNative();
            adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {

                @Override
                public void onError(int code, String message) {
                    // Moves on to the next source first, then records the failure with the error
                    // code and message.
                    loadNext();
                    loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), message));
                }

                @Override
                public void onNativeAdLoad(List<TTNativeAd> ads) {
                    // A null or empty list counts as a failure, just like onError.
                    if (ads == null || ads.isEmpty()) {
                        loadNext();
                        loadFailStat(StringDecoder.decode(""));
                        return;
                    }
                    // Only the first ad is kept even if more are returned. With an ad count of 1,
                    // normally only one comes back.
                    nativeAd = ads.get(0);
                    setMediaExtraInfo(nativeAd.getMediaExtraInfo());
                    // Stores the wrapped ad on the base worker, which doShow and renderNativeView
                    // can then use.
                    nativeAdData = new ToutiaoNativeAdData(nativeAd, adListener, ToutiaoNativeAdLoader.this);
                    StringDecoder.decode("");
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            });
    }
}
