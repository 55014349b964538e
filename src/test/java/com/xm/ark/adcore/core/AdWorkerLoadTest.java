package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderConfig;
import com.xm.ark.adcore.ad.loader.AdLoaderOwner;
import com.xm.ark.adcore.ad.loader.AdShowLoader;
import com.xm.ark.adcore.ad.loader.BiddingAdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app starts the ad core as SceneAdInitializer does, then an AdWorker load asks the SDK backend
 * (hidden address) for the position config, which fails, and the caller's listener hears onAdFailed.
 * A loader that a worker's chain takes from the cache leaves the chain it was in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerLoadTest {

    @Test
    public void initReleaseThenLoadEndsInTheListenersFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a device always has an android id; Robolectric's is unset
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdCoreConfig.init(app, SceneAdParams.builder().build());
        assertTrue(AdCoreConfig.isInitialized());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("1"), new AdWorkerParams(), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }
        });
        worker.load();
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals("[failed]", events.toString());
    }

    private static AdLoader loader() {
        return new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "1") {
            @Override
            protected void loadAd() {
            }

            @Override
            protected void doShow(Activity activity) {
            }
        };
    }

    @Test
    public void cachedLoaderTakenByAnotherWorkersChainLeavesItsOldChain() {
        AdLoaderConfig config = new AdLoaderConfig();
        config.setAdWorker(new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest("1"), new AdWorkerParams(), null));
        AdLoaderOwner oldChain = new AdLoaderOwner(config);
        AdLoader cached = loader();
        oldChain.appendLoader(cached);
        oldChain.appendLoader(loader());

        AdLoaderOwner chain = AdLoaderOwner.createChain(config, cached);
        assertEquals(1, chain.getLoaderCount());
        assertSame(chain, cached.getParentAdLoaderStratifyGroup());
        assertEquals(1, oldChain.getLoaderCount());
    }

    private static PositionConfigBean.PositionConfigItem priced(double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setThirdEcpm(ecpm);
        return item;
    }

    @Test
    public void highEcpmBidderLoadedAfterTheWinnerIsShownDoesNotReportTheResultAgainOnItsTimeout() {
        final List<String> events = new ArrayList<>();
        AdWorker worker = new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest("1"), new AdWorkerParams(), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }
        }) {
            @Override
            public boolean isHighEcpmMode() {
                return true;
            }

            @Override
            public Double getBidLimitEcpm() {
                return 5.0;
            }
        };
        AdSource source = new AdSource() {
            @Override
            public String getSourceType() {
                return "CSJ";
            }

            @Override
            public void init(Context application, SceneAdParams sceneAdParams) {
            }
        };
        AdLoader winner = new AdLoader(RuntimeEnvironment.getApplication(), source, priced(20.0), null, null, "1") {
            @Override
            protected void loadAd() {
            }

            @Override
            protected void doShow(Activity activity) {
            }
        };
        winner.mHasLoadResult = true;
        winner.loadSucceed = true;
        BiddingAdLoader bidder = new BiddingAdLoader(RuntimeEnvironment.getApplication(), source, priced(10.0), null, null, "1") {
            @Override
            protected void loadAd() {
            }

            @Override
            protected void doShow(Activity activity) {
            }

            @Override
            protected void loadAfterCountdown() {
            }

            @Override
            protected void reportBiddingWin() {
            }

            @Override
            protected void reportBiddingLoss() {
            }
        };
        bidder.applyS2sBidResult("b1", 10.0, "u1", null);
        AdLoaderConfig config = new AdLoaderConfig();
        config.setAdWorker(worker);
        config.setListener(worker.getAdListener());
        AdShowLoader group = new AdShowLoader(config) {
            {
                timestamp = 1000;
                allLoadRequested = true;
                selectedLoader = winner;
            }
        };
        group.appendLoader(bidder);

        // the bidder's price is below the shown ad's but above the limit, so it loads on for the cache
        group.dispatchResult();
        ShadowLooper.idleMainLooper();
        assertEquals("[loaded]", events.toString());

        // it never loads: its wait ends without a second result
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("[loaded]", events.toString());
    }
}
