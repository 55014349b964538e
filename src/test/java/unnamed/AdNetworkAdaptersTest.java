package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorkerParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A reward/full-screen video loader of each ad network, and GDT's banner, native, splash and interstitial loaders, asks its SDK (a stand-in that has no ad),
 * and the loader hands the failure on to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkAdaptersTest {

    private final List<String> events = new ArrayList<>();
    private final SimpleAdListener listener = new SimpleAdListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            events.add("failed");
        }
    };

    private String load(AdLoader loader) {
        events.clear();
        loader.load();
        ShadowLooper.idleMainLooper();
        // the SDK's own answer, not an exception thrown on the way
        assertTrue(String.valueOf(loader.getLastError()).endsWith("no ad"));
        return events.toString();
    }

    @Test
    public void pangleRewardVideoAnswersNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("[failed]", load(new RewardVideoAdWorker(activity, null, null, listener, new AdWorkerParams(), "1")));
    }

    @Test
    public void gdtRewardVideoAnswersNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("[failed]", load(new RewardVideoSource(activity, null, null, listener, new AdWorkerParams(), "1")));
    }

    @Test
    public void kuaishouFullScreenVideoAnswersNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("[failed]", load(new KsFullScreenVideoAdapter(activity, null, null, listener, new AdWorkerParams(), "1")));
    }

    @Test
    public void gdtBannerNativeSplashAndInterstitialAnswerNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(new FrameLayout(activity));
        for (AdLoader loader : new AdLoader[]{
                new BannerAd(activity, null, null, listener, params, "1"),
                new NativeExpressBannerLoader(activity, null, null, listener, params, "1"),
                new GdtNativeUnifiedAd(activity, null, null, listener, params, "1"),
                new SplashAd(activity, null, null, listener, params, "1"),
                new InterstitialAdWorker(activity, null, null, listener, params, "1"),
                new UnifiedInterstitialAdapter(activity, null, null, listener, params, "1")}) {
            assertEquals(loader.getClass().getSimpleName(), "[failed]", load(loader));
        }
    }
}
