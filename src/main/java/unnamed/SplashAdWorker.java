/*
 * Loads a splash ad through TTAdNative. When the position config enables useIcon, it also attaches
 * a "click eye" helper that animates the splash view into a small floating view. loadAd requests
 * the ad with a 5000 ms timeout. onSplashAdLoad stores splashAd, attaches the click-eye when
 * useIcon is set, notifies adListener, and then installs the download and interaction listeners.
 * doShow places the splash view into the banner container. SplashClickEyeListener and the
 * singleton SplashClickEyeHelper share the showing flag and the floating view between the
 * animation callbacks and the click handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.csjcore.TTSplashUtil;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.Objects;

import org.json.JSONObject;

public class SplashAdWorker extends BaseAdWorker {

    /**
     * Copied from the position config at construction. It decides both which AdSlot buildAdSlot
     * returns and whether the click-eye is attached after loading.
     */
    private boolean useIcon;
    private TTSplashAd splashAd;
    /**
     * Set only by attachSplashClickEye and null otherwise, which is why onAdClicked checks
     * clickEyeListener before touching its view.
     */
    private SplashClickEyeHelper clickEyeManager;
    private SplashClickEyeListener clickEyeListener;

    public SplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
        useIcon = positionConfigItem.isUseIcon();
    }

    static void showClickEyeDebugToast(SplashAdWorker splashAdWorker) {
        // The message is built whenever useIcon is set, but the toast appears only in debug mode
        // on a device that reports no click-eye support.
        if (splashAdWorker.useIcon) {
            boolean isSupportSplashClickEye = TTSplashUtil.isSupportSplashClickEye();
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append(StringDecoder.decode(""))
                    .append(isSupportSplashClickEye);
            if (AdCoreConfig.isDebugMode() && !isSupportSplashClickEye) {
                Toast.makeText(splashAdWorker.context, messageBuilder.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Used by both loadAd and getBiddingToken, so the bid and the load describe the same slot.
     */
    private AdSlot buildAdSlot() {
        AdSlot data;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup bannerContainer = params.getBannerContainer();
            // The 1080x1920 default is replaced by the container's measured size. A container not
            // yet laid out, for example 0x0, falls back to the app screen size instead. Without a
            // container, the default stays.
            if(bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                if (width <= 0 || height <= 0) {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                } else {
                    builder.setImageAcceptedSize(width, height);
                }
            }
            if (!TextUtils.isEmpty(bidToken)) {
                builder.withBid(bidToken);
            }
            // The inherited configureSlot is applied after the size and bid token have been set on
            // the builder.
            configureSlot(builder);
            data = builder.build();
        } else {
            data = getAdSlot();
        }
        return data;
    }

    static void attachSplashClickEye(SplashAdWorker splashAdWorker, TTSplashAd tTSplashAd, View view) {
        // Returns silently when the ad or its view is null. A non-Activity context leaves
        // clickEyeListener null, so no floating view is ever created or removed.
        Objects.requireNonNull(splashAdWorker);
        if (tTSplashAd == null || view == null) {
            return;
        }
        Context context = splashAdWorker.context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            splashAdWorker.clickEyeListener = new SplashClickEyeListener(activity, tTSplashAd, splashAdWorker.params.getBannerContainer(), splashAdWorker.params.isShouldShowTTSplashAnim());
            tTSplashAd.setSplashClickEyeListener(splashAdWorker.clickEyeListener);
            splashAdWorker.clickEyeManager = SplashClickEyeHelper.getInstance();
            // The singleton helper receives the ad, its splash view and the window's decor view;
            // the animation callbacks later read their state from it.
            splashAdWorker.clickEyeManager.bindSplashAd(tTSplashAd, view, activity.getWindow().getDecorView());
        } else {
            StringDecoder.decode("");
        }
    }

    @Override
    protected Object getSplashAd() {
        return splashAd;
    }

    @Override
    protected void doShow(Activity activity) {
        // The activity argument is unused. The view is added only when it has no parent, since
        // Android's addView throws for a child that already has one, so repeated calls are
        // harmless.
        TTSplashAd tTSplashAd = splashAd;
        if (tTSplashAd != null) {
            if(tTSplashAd.getSplashView().getParent() == null) {
                if(params != null && params.getBannerContainer() != null) {
                    params.getBannerContainer().addView(splashAd.getSplashView());
                }
            }
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    // Reads the advertiser info through reflection on the SDK's internal objects.
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a declared field of splashAd's own runtime class, then invokes a declared
        // no-argument method on that value and casts the result to JSONObject. This throws if
        // splashAd is null or either member is missing.
        Field declaredField = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        Object invoke = declaredField.get(splashAd);
        return (JSONObject) invoke.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(invoke);
    }

    @Override
    protected String getBiddingToken() {
        // Builds the same slot that loadAd uses and passes it to the SDK with the fixed arguments
        // true and 3.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 3);
    }

    @Override
    protected void loadAd() {
        AdSlot buildAdSlot = buildAdSlot();
        // 5000 is the load timeout in milliseconds. onTimeout handles it like an error: loadNext,
        // then loadFailStat.
        getAdNative().loadSplashAd(buildAdSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String str) {
                SplashAdWorker.this.loadNext();
                // The failure text is a decoded prefix, then the error code, then the message.
                SplashAdWorker.this.loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(i), str));
                String str2 = SplashAdWorker.this.AD_LOG_TAG;
                StringDecoder.decode("");
            }
            @Override
            public void onSplashAdLoad(TTSplashAd tTSplashAd) {
                String str = SplashAdWorker.this.AD_LOG_TAG;
                StringDecoder.decode("");
                // The ad is stored before the click-eye setup and the onAdLoaded notification, so
                // getSplashAd and doShow can see it from then on.
                SplashAdWorker.this.splashAd = tTSplashAd;
                SplashAdWorker.this.setMediaExtraInfo(SplashAdWorker.this.splashAd.getMediaExtraInfo());
                if (SplashAdWorker.this.useIcon) {
                    String str2 = SplashAdWorker.this.AD_LOG_TAG;
                    StringDecoder.decode("");
                    SplashAdWorker.attachSplashClickEye(SplashAdWorker.this, SplashAdWorker.this.splashAd, SplashAdWorker.this.splashAd.getSplashView());
                } else {
                    String str3 = SplashAdWorker.this.AD_LOG_TAG;
                    StringDecoder.decode("");
                }

                if (SplashAdWorker.this.adListener != null) {
                    SplashAdWorker.this.adListener.onAdLoaded();
                }
                // The download and interaction listeners are installed after adListener has been
                // told the ad loaded.
                SplashAdWorker.this.splashAd.setDownloadListener(new AdDownloadListener(SplashAdWorker.this));
                tTSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        String str2 = SplashAdWorker.this.AD_LOG_TAG;
                        StringDecoder.decode("");
                        if (SplashAdWorker.this.adListener != null) {
                            SplashAdWorker.this.adListener.onAdClicked();
                        }
                        // A click removes the floating view and clears the reference, so it is not
                        // removed a second time when the animation finishes.
                        if (SplashAdWorker.this.clickEyeListener != null && SplashAdWorker.this.clickEyeListener.clickEyeView != null) {
                            TTSplashUtil.removeFromParent(SplashAdWorker.this.clickEyeListener.clickEyeView);
                            SplashAdWorker.this.clickEyeListener.clickEyeView = null;
                        }
                    }
                    @Override
                    public void onAdShow(View view, int i) {
                        String str2 = SplashAdWorker.this.AD_LOG_TAG;
                        StringDecoder.decode("");
                        if (SplashAdWorker.this.adListener != null) {
                            SplashAdWorker.this.adListener.onAdShowed();
                        }
                    }
                    @Override
                    public void onAdSkip() {
                        // Both skip and time-over may show the debug toast. A skip reports
                        // onAdClosed, while a time-over reports onVideoFinish only.
                        showClickEyeDebugToast(SplashAdWorker.this);
                        if (SplashAdWorker.this.adListener != null) {
                            SplashAdWorker.this.adListener.onAdClosed();
                        }
                    }
                    @Override
                    public void onAdTimeOver() {
                        showClickEyeDebugToast(SplashAdWorker.this);
                        if (SplashAdWorker.this.adListener != null) {
                            SplashAdWorker.this.adListener.onVideoFinish();
                        }
                    }
                });
            }
            @Override
            public void onTimeout() {
                SplashAdWorker.this.loadNext();
                SplashAdWorker.this.loadFailStat(StringDecoder.decode(""));
                String str2 = SplashAdWorker.this.AD_LOG_TAG;
                StringDecoder.decode("");
            }
        }, 5000);
    }

    // Moves the splash view into a small floating window when the splash ad closes.
    public static class SplashClickEyeListener implements ISplashClickEyeListener {
        /**
         * Held through a SoftReference, which the garbage collector may clear.
         * onSplashClickEyeAnimationStart therefore checks get() before animating.
         */
        private SoftReference<Activity> activityRef;
        private View clickEyeView;
        private View container;
        private boolean shouldShowAnim;
        TTSplashAd splashAd;

        public SplashClickEyeListener(Activity activity, TTSplashAd tTSplashAd, View view, boolean z) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = tTSplashAd;
            this.container = view;
            this.shouldShowAnim = z;
        }

        @Override
        public boolean isSupportSplashClickEye(boolean z) {
            // Records the flag in the shared helper for onSplashClickEyeAnimationFinish to read,
            // and returns false in every case.
            SplashClickEyeHelper.getInstance().setShowing(z);
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            // The floating view is removed only when the animation is enabled and the helper
            // reports showing. The helper is cleared in every case.
            SplashClickEyeHelper splashClickEyeHelper = SplashClickEyeHelper.getInstance();
            boolean z = splashClickEyeHelper.isShowing();
            if (shouldShowAnim && z) {
                StringDecoder.decode("");
                TTSplashUtil.removeFromParent(clickEyeView);
            }
            splashClickEyeHelper.clear();
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            // Runs only with the animation enabled, a live activity, an ad and a container. It
            // animates the container into the content root and keeps the returned view as
            // clickEyeView for the click and finish handlers.
            if (shouldShowAnim && activityRef.get() != null && splashAd != null && container != null) {
                SplashClickEyeHelper splashClickEyeHelper = SplashClickEyeHelper.getInstance();
                ViewGroup viewGroup = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
                clickEyeView = splashClickEyeHelper.animateToTarget(container, viewGroup, viewGroup, new ClickEyeAnimationListener(this));
            }
        }
    }
}
