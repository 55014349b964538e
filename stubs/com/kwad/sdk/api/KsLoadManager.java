// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), a vendor SDK that Maven Central does not serve.
// Each load answers onError("no ad") on the main thread, as the SDK answers a request that it cannot fill.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class KsLoadManager {
    /** The SDK's code for a request that found no ad. */
    public static final int ERROR_NO_AD = 40003;
    static final String NO_AD = "no ad";

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Every load method ignores its scene, and no listener here ever hears a load callback or
     * onRequestResult.
     */
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        fail(listener);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        fail(listener);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        fail(listener);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        fail(listener);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        fail(listener);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        fail(listener);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        fail(listener);
    }

    private void fail(ErrorListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onError(ERROR_NO_AD, NO_AD));
        }
    }

    interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);

        default void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
        }
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);

        default void onRewardVideoResult(List<KsRewardVideoAd> list) {
        }
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onSplashScreenAdLoad(KsSplashScreenAd ad);

        default void onRequestResult(int count) {
        }
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> list);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> list);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onInterstitialAdLoad(List<KsInterstitialAd> list);

        default void onRequestResult(int count) {
        }
    }
}
