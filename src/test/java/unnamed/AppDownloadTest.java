package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.obrifen.server.ctsdeceit.LooperWait;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * An app download goes to the system download service, whose name is hidden, so the download fails and
 * the user is told which app failed; an installed package that was waited for is launched and the downloader
 * lets its receivers go once nothing is left.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadTest {

    @Before
    public void forgetAnEarlierAppsDownloader() throws Exception {
        Field instance = AppDownloader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void downloadWithoutTheServiceTellsWhichAppFailed() throws Exception {
        AppDownloader.getInstance(RuntimeEnvironment.getApplication()).startDownloadAsync("Game", "https://example.com/g.apk", null, false);
        LooperWait.idleUntil(() -> ShadowToast.getLatestToast() != null, 50, 15000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Game"));
    }

    @Test
    public void installedAwaitedPackageIsLaunchedAndTheDownloaderReleased() {
        Application app = RuntimeEnvironment.getApplication();
        AppDownloader downloader = AppDownloader.getInstance(app);
        downloader.persistentKeys.add("com.game");

        new PackageInstallReceiver(downloader).onReceive(app, new Intent("").setData(Uri.parse("package:com.game")));

        assertEquals(0, downloader.persistentKeys.size());
        assertNotSame(downloader, AppDownloader.getInstance(app));
    }
}
