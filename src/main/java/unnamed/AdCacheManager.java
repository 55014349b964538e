/*
 * Process-wide singleton that loads a scene ad through an AdWorker, preferring a cached ad, and
 * shows it on the given activity once loading succeeds, provided that activity is still alive.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 广告缓存：缓存时长配置，按场景请求加载并展示广告（优先使用缓存）
 */
public class AdCacheManager {

    private static final AdCacheManager INSTANCE = new AdCacheManager();

    /** 广告缓存的最长时间（分钟） */
    private volatile int maxCacheMinute;

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void setMaxCacheMinute(int maxCacheMinute) {
        this.maxCacheMinute = maxCacheMinute;
    }

    /**
     * 加载场景广告，加载成功后在 activity 上展示
     */
    public void showAd(final Activity activity, SceneAdRequest request) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A one-element array lets the listener refer to the AdWorker whose constructor it is
        // passed to, since a local variable cannot be used inside its own initializer.
        final AdWorker[] holder = new AdWorker[1];
        holder[0] = new AdWorker(activity, request, new AdWorkerParams(), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Loading completes later, so the activity is checked again before the ad is
                // shown.
                if (!activity.isFinishing()) {
                    holder[0].showAdAsync(activity);
                }
            }
        });
        holder[0].loadWithCache();
    }
}
