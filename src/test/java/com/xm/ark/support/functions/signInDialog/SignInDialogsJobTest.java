package com.xm.ark.support.functions.signInDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.support.R;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.support.functions.zjtxSignInDialog.ZjtxSignInDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The daily and the Zjtx sign-in dialogs open, find no sign-in config under their (hidden) extra name and close;
 * with a config of two signed days the daily one shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInDialogsJobTest {

    @Test
    public void dialogsWithoutConfigClose() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        assertTrue(Robolectric.buildActivity(SignInDialog.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ZjtxSignInDialog.class).setup().get().isFinishing());
    }

    @Test
    public void dailyDialogShowsTwoSignedDays() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        SignInDialogBean bean = new SignInDialogBean();
        bean.setSign3WithCount(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInDialog.class)
                .putExtra(SignInDialog.CONFIG_STRING, JSON.toJSONString(bean));
        SignInDialog dialog = Robolectric.buildActivity(SignInDialog.class, intent).setup().get();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_sign_3count_point2)).getText().toString());
    }
}
