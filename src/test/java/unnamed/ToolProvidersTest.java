package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.router.ProviderRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The ARouter providers that ProviderRouter hands out by their route paths (and the injector service behind ARouter.inject). */
@RunWith(RobolectricTestRunner.class)
public class ToolProvidersTest {

    @Test
    public void statisticsProviderAnswersFromBucketConfig() {
        RuntimeEnvironment.getApplication();
        StatisticsProvider provider = ProviderRouter.getInstance().getProvider("/toolstatistics/statistics");
        assertTrue(provider instanceof StatisticsServiceImpl);
        assertSame(provider, ProviderRouter.getInstance().getProvider("/toolstatistics/statistics"));
        // no app-info provider registered: no session, so the session answers its invalid form
        assertEquals("-", provider.getUserSession());
        assertEquals("", provider.getAppKey());
    }

    @Test
    public void theLibrarysInjectorServiceIsRoutedForArouterInject() {
        RuntimeEnvironment.getApplication();
        assertTrue(ARouter.getInstance().build("/arouter/service/autowired").navigation() instanceof AutowiredService);
    }

    @Test
    public void screenProviderStartsTheSystemCapturePage() {
        Application app = RuntimeEnvironment.getApplication();
        ToolScreenService service = ProviderRouter.getInstance().getProvider("/toolscreen/provider/ToolScreenService");
        assertNotNull(service);
        assertTrue(service.isScreenCaptureEnabled());
        service.setupCapture(app);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertTrue(service.isCapturing());
    }
}
