package com.xm.ark.support.functions.innerbuy;

import static org.junit.Assert.assertNotNull;

import com.obrifen.server.ctsdeceit.LooperWait;
import android.app.Application;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.services.function.common.CommonResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An in-app order asks the SDK backend first; the (blank) address fails and the buyer hears the error.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyJobTest {

    @Test
    public void orderFailsWithoutTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdCoreConfig.setActiveFlags(app, false);
        final CommonResp[] error = {null};
        new InnerBuyPresenter(app).orderWithCommodity(new OrderConfig("vip", 1),
                result -> { }, resp -> error[0] = resp);
        LooperWait.idleUntil(() -> error[0] != null, 25, 5000);
        assertNotNull(error[0]);

    }
}
