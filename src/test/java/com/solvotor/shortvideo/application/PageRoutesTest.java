package com.solvotor.shortvideo.application;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvotor.shortvideo.module.launch.LaunchActivity;
import com.solvotor.shortvideo.module.launch.LaunchAdActivity;
import com.solvotor.shortvideo.module.login.LoginActivity;
import com.solvotor.shortvideo.module.main.BackDetainmentAct;
import com.solvotor.shortvideo.module.main.other.CoinBoxActivity;
import com.solvotor.shortvideo.module.main.other.NewUserCashDialogV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The app's own @Route pages, as the application registers their groups, open through ARouter. */
@RunWith(RobolectricTestRunner.class)
public class PageRoutesTest {

    @Test
    public void eachPageRouteStartsItsActivity() {
        Application app = RuntimeEnvironment.getApplication();
        String[] paths = {"/app/LoginActivity", "/main/backDetainment", "/main/NewUserCashDialogV2",
                "/launch/LaunchActivity", "/launch/LaunchAdActivity", "/login/CoinBoxActivity"};
        Class<?>[] pages = {LoginActivity.class, BackDetainmentAct.class, NewUserCashDialogV2.class,
                LaunchActivity.class, LaunchAdActivity.class, CoinBoxActivity.class};
        for (int i = 0; i < paths.length; i++) {
            ARouter.getInstance().build(paths[i]).navigation(app);
            assertEquals(paths[i], pages[i].getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
