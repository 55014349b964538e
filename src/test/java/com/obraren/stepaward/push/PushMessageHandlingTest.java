package com.obraren.stepaward.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obraren.stepaward.push.data.PushMessageInfo;
import com.solvotor.shortvideo.module.main.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A push message opens the launcher page, a routed page or an ad-launch protocol. The launcher's action,
 * the routes and the launch keys are hidden, so nothing opens; the push id update takes its request's failure path.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlingTest {

    private static PushMessageInfo message(int type, String params) {
        PushMessageInfo info = new PushMessageInfo();
        info.setPassThrough(0);
        info.setResponseType(type);
        info.setResponseParams(params);
        return info;
    }

    @Test
    public void messagesWithHiddenTargetsOpenNothingAndClientIdUpdateFails() {
        Application app = RuntimeEnvironment.getApplication();
        PushManager manager = PushManager.getInstance(app);
        manager.handleMessage(message(0, ""));
        manager.handleMessage(message(0, "/push/page?pushEvent=push_open&id=3"));
        manager.handleMessage(message(1, "{\"type\":\"web\"}"));
        PushMessageInfo passThrough = message(0, null);
        passThrough.setPassThrough(1);
        manager.handleMessage(passThrough);
        manager.updateClientId(4, "cid");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void messageWithAPageRouteOpensThatPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter opens pages from the context of the sandbox's first application; here that is this test's
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        PushManager.getInstance(app).handleMessage(message(0, "/main/MainPage?tabIndex=1"));
        Intent page = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("tabIndex", -1));
    }
}
