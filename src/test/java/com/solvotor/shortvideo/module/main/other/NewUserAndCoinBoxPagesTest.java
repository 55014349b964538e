package com.solvotor.shortvideo.module.main.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.widget.TextView;

import com.obrifen.server.ctsdeceit.ServerAnswer;
import com.solvotor.shortvideo.R;
import com.solvotor.shortvideo.module.main.model.NewUserCashVM;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppStateHolder;

/**
 * Both pages mark links in a hidden (blank) text; marking past its end fails, so each page stops there:
 * the new-user cash page after it started loading its ad, the coin box after it showed the coins that its route
 * hands it (injected under their hidden extra name).
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserAndCoinBoxPagesTest {

    @Before
    public void launched() {
        // the launch screen ran first, as on a device (LaunchActivity sets the launch state)
        AppStateHolder.getInstance().setLaunchState(1);
    }

    @Test
    public void newUserCashPageStopsAtItsAgreementText() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewUserCashDialogV2.class);
        assertThrows(IndexOutOfBoundsException.class, () -> Robolectric.buildActivity(NewUserCashDialogV2.class, intent).setup());
    }

    @Test
    public void coinBoxShowsItsCoinsThenStopsAtItsRuleText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoinBoxActivity.class).putExtra("", 25000);
        ActivityController<CoinBoxActivity> page = Robolectric.buildActivity(CoinBoxActivity.class, intent);
        assertThrows(IndexOutOfBoundsException.class, page::setup);
        assertEquals("25000", ((TextView) page.get().findViewById(R.id.tv_coin)).getText().toString());
    }

    @Test
    public void newUserCashAnswerWithoutDataIsPostedAsTheResult() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        NewUserCashVM model = new NewUserCashVM();
        List<Object> results = new ArrayList<>();
        model.getCashData().observeForever(results::add);
        ServerAnswer.feed(model, "fetchNewUserCash$1", "{\"code\":200}");
        assertEquals(Collections.singletonList(null), results);
    }
}
