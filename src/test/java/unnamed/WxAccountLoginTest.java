package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.obrifen.server.ctsdeceit.LooperWait;
import android.app.Application;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdCoreConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Account login. Callers that ask while the user-info request runs wait for its answer; the account server's
 * address is hidden, so every waiting caller gets the failure and nothing is bound. Queries that need a login
 * fail at once without one.
 */
@RunWith(RobolectricTestRunner.class)
public class WxAccountLoginTest {

    @Test
    public void waitingCallersAllGetTheLoginFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AdCoreConfig.setActiveFlags(app, false);
        WxLoginManager manager = new WxLoginManager(app);
        List<String> answers = new ArrayList<>();

        manager.queryAliAccount("u1", json -> answers.add("queried"), error -> answers.add("no login"));
        manager.loginWithWx(null, result -> answers.add("bound"), error -> answers.add("no wx result"));
        assertEquals(List.of("no login", "no wx result"), answers);

        answers.clear();
        manager.login(result -> answers.add("first"), (VolleyError error) -> answers.add("first failed"));
        manager.login(result -> answers.add("second"), (VolleyError error) -> answers.add("second failed"));
        LooperWait.idleUntil(() -> answers.size() >= 2, 100, 15000);
        assertEquals(List.of("first failed", "second failed"), answers);
        assertNull(manager.getLoginResult());
        assertFalse(manager.isWeixinBound());
    }
}
