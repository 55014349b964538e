/*
 * Loads one template banner through the com.qq.e ad SDK, sizes it to the host container's width,
 * and reports eCPM, load result and user events to the shared IAdListener. loadAd has to run
 * first, because its callback stores the view that doShow, the win and loss notifications and
 * getAdvertisersInformation all read. doShow wraps the view in a centered FrameLayout inside the
 * banner container from params, and destroys the view when that wrapper is removed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.controller.ViewRemoveHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

import org.json.JSONObject;

/**
 * description ：广点通原生模板广告
 */
public class NativeExpressBannerLoader extends AdLoader2 {


    private NativeExpressADView nativeAdView;


    public NativeExpressBannerLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkSupplier) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sdkSupplier);
    }

    @Override
    protected void sendLossNotification(String adnId, int price) {
        // A loss notice is sent only once a view has loaded; price, the fixed reason code 1 and
        // adnId go straight to the SDK view's bidding call.
        if (nativeAdView != null) {
            StringDecoder.decode("");
            this.getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            this.nativeAdView.sendLossNotification(price, 1, adnId);
        }
    }


    @Override
    protected void doShow(Activity activity) {
        // A view that already has a parent is not added again, so further show calls do nothing
        // once it is attached.
        if (nativeAdView != null && nativeAdView.getParent() == null) {
            if (this.params != null) {
                ViewGroup container = this.params.getBannerContainer();
                if (container != null) {
                    // render is requested before the view is attached; the render callbacks below
                    // only log.
                    nativeAdView.render();
                    // The outer wrapper spans the container width with wrap-content height, and
                    // the ad view inside it is wrap-content and centered.
                    FrameLayout.LayoutParams targetParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    FrameLayout layout = new FrameLayout(activity);
                    targetParams.gravity = Gravity.CENTER;
                    container.addView(layout, targetParams);
                    FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    contentParams.gravity = Gravity.CENTER;
                    layout.addView(nativeAdView, contentParams);
                    // When the wrapper leaves the container, whatever view the field then holds is
                    // destroyed.
                    ViewRemoveHelper.attachRemoveListener(layout, nativeAdView, () -> {
                        if (nativeAdView != null) {
                            nativeAdView.destroy();
                        }
                    });
                }
            }
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reflection walks three nested fields of the SDK view, then reads a JSONObject declared
        // on the superclass of the last holder. If no view has loaded, or any link is missing or
        // null, this throws, which the throws-Throwable signature passes to the caller.
        Object innerAdData = FieldHelp.getField(nativeAdView, nativeAdView.getClass(), StringDecoder.decode(""));
        Object innerADData = FieldHelp.getField(innerAdData, innerAdData.getClass(), StringDecoder.decode(""));
        Object dataHolder = FieldHelp.getField(innerADData, innerADData.getClass(), StringDecoder.decode(""));
        return (JSONObject) FieldHelp.getField(dataHolder, dataHolder.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    protected void sendWinNotification() {
        // The loaded view also serves as the SDK's IBidding handle; winPrice is an inherited
        // field.
        IBidding adData = nativeAdView;
        if (adData != null) {
            adData.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void loadAd() {
        // A new listener is created on each load call; its callbacks write into this loader's
        // fields.
        NativeExpressAD.NativeExpressADListener bannerADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                String logTag = AD_LOG_TAG;
                StringDecoder.decode("");
                // On no fill: report status 3 with an empty string, move to the next loader, then
                // record the error code and message.
                reportLoadStatus("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());

            }


            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                String logTag = AD_LOG_TAG;
                StringDecoder.decode("");
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                String logTag = AD_LOG_TAG;
                StringDecoder.decode("");

            }


            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                String logTag = AD_LOG_TAG;
                StringDecoder.decode("");
                // Only the first returned view is kept; an empty list moves straight to the next
                // loader without a failure stat.
                if (!list.isEmpty()) {
                    nativeAdView = list.get(0);
                    //设置竞价信息
                    AdData adData = nativeAdView.getBoundData();
                    // eCPM and its level are taken from the bound data when it exists; otherwise
                    // the eCPM info is left unchanged.
                    if (adData != null) {
                        int sp = adData.getECPM();
                        String spl = adData.getECPMLevel();
                        setEcpmInfo(sp, spl);
                    }
                    // loadSucceed is set before onAdLoaded fires, so the listener already sees a
                    // successful load.
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                String logTag = AD_LOG_TAG;
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }


            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                String logTag = AD_LOG_TAG;
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                String logTag = AD_LOG_TAG;
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                String logTag = AD_LOG_TAG;
                StringDecoder.decode("");
            }

        };


        //没有可用的上下文时使用Application
        ContextWrapper contextWrapper = activity;
        // Falls back to the application context when the loader has no activity.
        if (contextWrapper == null) {
            contextWrapper = application;
        }

        NativeExpressAD adManager;

        // The width defaults to 320 dp when there is no container, or when its inner width is not
        // positive, e.g. before layout. Example: a 1080 px container with 30 px padding on each
        // side gives 1020 px, which px2dp turns into 340 dp at density 3.
        int width = 320;
        //计算宽度
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                width = SizeUtils.px2dp(width);
            } else {
                width = 320;
            }
        }

        // With a non-empty bid token, the constructor overload taking the token is used; a null or
        // empty token uses the plain one.
        if (TextUtils.isEmpty(bidToken)) {
            //只传广告代码
            adManager = new NativeExpressAD(contextWrapper, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, bannerADListener);
        } else {
            //带上额外参数
            adManager = new NativeExpressAD(contextWrapper, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, bannerADListener, bidToken);
        }


        // Autoplay policy value 0 and muted playback apply to any video inside the template.
        adManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)//设置自动播放策略
                .setAutoPlayMuted(true)//设置播放过程中的音频是否静音
                .build());

        //拉取广告
        adManager.loadAD(1);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Matches the eCPM that onADLoaded sets from the SDK's bound data.
        return true;
    }
}
