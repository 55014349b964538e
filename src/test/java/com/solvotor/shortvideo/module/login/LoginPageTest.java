package com.solvotor.shortvideo.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.module.mine.MineFragment;
import com.tools.base.utils.MmkvStore;
import com.tools.base.utils.SettingsUtil;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdSwitchConfig;
import unnamed.AppStateHolder;

/** The mine page's WeChat row opens the login page, which stops at its hidden agreement text; sign-in answers not signed in. */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

    @Before
    public void launched() {
        // the launch screen ran first, as on a device (LaunchActivity sets the launch state)
        AppStateHolder.getInstance().setLaunchState(1);
    }

    @After
    public void forgetFirstClose() {
        // the page's first-close flag is stored under a hidden (blank) key that the launch flags share: a fresh device again
        MmkvStore.put("", false);
    }

    @Test
    public void mineRowOpensTheLoginPage() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // a fresh device: no WeChat id (under a hidden, blank key)
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
        boolean switchOn = AdSwitchConfig.isEnabled();
        AdSwitchConfig.setEnabled(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        } finally {
            AdSwitchConfig.setEnabled(switchOn);
        }
        host.findViewById(R.id.activity_wechat_login).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());

        // the agreement line is built from a hidden format string (blank): marking its links past its end fails,
        // so the page stops there, before its agreement checkbox and login button are set up
        ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class, opened);
        assertThrows(IndexOutOfBoundsException.class, page::setup);

        // what its login button does (agreement checked): WeChat is not installed, so sign-in answers not signed in
        // and the page closes
        SettingsUtil.login(page.get(), new LoginResultCallback(page.get()));
        assertTrue(page.get().isFinishing());
    }
}
