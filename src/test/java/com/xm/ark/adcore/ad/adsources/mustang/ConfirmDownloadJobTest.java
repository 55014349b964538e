package com.xm.ark.adcore.ad.adsources.mustang;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * L19: the confirm-download page opens for an ad plan; "cancel" closes it without a download.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDownloadJobTest {

    @Test
    public void cancelClosesThePage() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        CommonAdDownloadInfo info = new CommonAdDownloadInfo();
        info.setAppName("Demo");
        info.setDownloadUrl("https://example.invalid/demo.apk");
        AdPlanDto plan = new AdPlanDto();
        plan.setCommonAdDownloadInfo(info);
        plan.setStatisticsAdBean(new StatisticsAdBean());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmDownloadActivity.class);
        intent.putExtra(ConfirmDownloadActivity.extraKey, plan);
        ConfirmDownloadActivity page = Robolectric.buildActivity(ConfirmDownloadActivity.class, intent).setup().get();
        assertTrue(!page.isFinishing());
        page.findViewById(R.id.cancel_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
