package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The ad cache pool hands out its best loader — the highest eCPM in the high-eCPM pool, the configured priority
 * in a position pool — and drops loaders
 * whose cache time ran out.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCachePoolTest {

    private static AdLoader loader(double ecpm, int expireMinutes) {
        return loader(ecpm, expireMinutes, null);
    }

    private static AdLoader loader(double ecpm, int expireMinutes, PositionConfigBean.PositionConfigItem item) {
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "1") {
            @Override
            protected void loadAd() {
            }

            @Override
            protected void doShow(Activity activity) {
            }
        };
        loader.setCurADSourceEcpmPrice(ecpm);
        loader.setCacheExpireTime(expireMinutes);
        return loader;
    }

    @Test
    public void highEcpmPoolGivesTheHighestEcpmFirst() {
        PoolManager pool = new PoolManager();
        AdLoader low = loader(5, 30);
        AdLoader high = loader(25, 30);
        pool.cacheHighEcpmLoader("1", low);
        pool.cacheHighEcpmLoader("1", high);
        pool.cacheHighEcpmLoader("1", loader(10, 30));

        assertSame(high, pool.pollCachedLoader("1"));
    }

    @Test
    public void positionPoolPrefersTheConfiguredPriorityOverEcpm() {
        PoolManager pool = new PoolManager();
        AdLoader second = loader(50, 30, priority(2));
        AdLoader first = loader(5, 30, priority(1));
        pool.putLoader("1", second);
        pool.putLoader("1", first);

        assertSame(first, pool.pollCachedLoader("1"));
    }

    @Test
    public void loadersOfEqualEcpmOrderTheSameWayBothWays() {
        CachedAdLoader a = CachedAdLoader.create(loader(10, 30));
        CachedAdLoader b = CachedAdLoader.create(loader(10, 30));

        assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));
    }

    private static PositionConfigBean.PositionConfigItem priority(int priority) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setPriorityS(priority);
        return item;
    }

    @Test
    public void expiredLoaderIsDroppedAndTheNextOneIsUsed() {
        PoolManager pool = new PoolManager();
        AdLoader shortLived = loader(30, 1);
        AdLoader longLived = loader(10, 30);
        pool.cacheHighEcpmLoader("1", shortLived);
        pool.cacheHighEcpmLoader("1", longLived);

        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        assertSame(longLived, pool.pollCachedLoader("1"));

        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        assertNull(pool.pollCachedLoader("1"));
    }
}
