package com.xm.ark.adcore.config;

import static org.junit.Assert.assertNotNull;

import com.obrifen.server.ctsdeceit.LooperWait;
import android.app.Application;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.ModuleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK config service, with no config kept yet, asks the SDK backend; the (blank) address fails
 * and the caller hears the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkConfigServiceJobTest {

    @Test
    public void missingConfigIsRequestedAndTheFailureReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdCoreConfig.setActiveFlags(app, false);
        final String[] failure = {null};
        ModuleService.getService(ISdkConfigService.class).requestConfigIfNone(app, new ICommonRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean errorCollection) {
            }

            @Override
            public void onFail(String message) {
                failure[0] = String.valueOf(message);
            }
        });
        LooperWait.idleUntil(() -> failure[0] != null, 25, 5000);
        assertNotNull(failure[0]);
    }
}
