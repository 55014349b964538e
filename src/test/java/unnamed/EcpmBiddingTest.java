package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * Bidding adapters price the reward (4) and full-screen (6) positions: the show counter bids the running
 * show count, the eCPM adapter the loader's own price, or, without one, the server's price list, which the
 * hidden address fails to fetch, so the bid is 0.
 */
@RunWith(RobolectricTestRunner.class)
public class EcpmBiddingTest {

    final List<String> tokens = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdCoreConfig.setActiveFlags(app, false);
    }

    private static AdLoader loader(int positionType, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPositionType(positionType);
        AdSource source = new AdSource() {
            @Override
            public String getSourceType() {
                return "CSJ";
            }

            @Override
            public void init(Context application, SceneAdParams sceneAdParams) {
            }
        };
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), source, item, null, null, "1") {
            @Override
            protected void loadAd() {
            }

            @Override
            protected void doShow(Activity activity) {
            }
        };
        if (ecpm > 0) {
            loader.setCurADSourceEcpmPrice(ecpm);
        }
        return loader;
    }

    @Test
    public void showCounterBidsTheRunningCountForVideoPositionsOnly() {
        AdShowCounter counter = new AdShowCounter();
        counter.bidWith(loader(4, 0), tokens::add);
        counter.bidWith(loader(2, 0), tokens::add);
        counter.bidWith(loader(6, 0), tokens::add);
        assertEquals(2, tokens.size());
        assertEquals(Integer.parseInt(tokens.get(0)) + 1, Integer.parseInt(tokens.get(1)));
    }

    @Test
    public void ecpmAdapterBidsTheLoadersPriceOrZeroWhenThePriceListFails() {
        EcpmAdListener adapter = new EcpmAdListener();
        adapter.bidWith(loader(6, 12.5), tokens::add);
        adapter.bidWith(loader(2, 12.5), tokens::add);
        assertEquals(List.of("12.5"), tokens);

        adapter.bidWith(loader(4, 0), tokens::add);
        for (int i = 0; i < 150 && tokens.size() < 2; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue(tokens.size() == 2 && tokens.get(1).equals("0"));
    }
}
