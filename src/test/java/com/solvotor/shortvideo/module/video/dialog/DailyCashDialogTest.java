package com.solvotor.shortvideo.module.video.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obrifen.server.ctsdeceit.ServerAnswer;
import com.solvotor.shortvideo.R;
import com.solvotor.shortvideo.module.video.adapter.DialogDailyCashAdapter;
import com.solvotor.shortvideo.module.video.bean.TabRedPackListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The daily cash dialog's list requests fail on the hidden backend; a handed list counts down and opens packs; an empty or missing list leaves the dialog as it was. */
@RunWith(RobolectricTestRunner.class)
public class DailyCashDialogTest {

    private static TabRedPackListBean.PackageListBean pack(boolean open, long expire) {
        TabRedPackListBean.PackageListBean bean = new TabRedPackListBean.PackageListBean();
        bean.setTitle(open ? "opened" : "new");
        bean.setHasOpen(open);
        bean.setEnableOpen(true);
        bean.setExpireSecond(expire);
        return bean;
    }

    @Test
    public void listCountsDownAndAnOpenablePackOpensItsPage() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        DailyCashDialog dialog = new DailyCashDialog(screen.get());
        dialog.show();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        assertEquals(0, list.getAdapter().getItemCount());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // the list as the pack request would hand it: an opened pack valid for 1 h, and a new one
        ((DialogDailyCashAdapter) list.getAdapter()).setData(Arrays.asList(pack(true, 3600), pack(false, 0)));
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView validity = (TextView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(1);
        assertEquals("00:59:58", validity.getText().toString());

        // the new pack opens its web page by a hidden address: the launch is refused, and the dialog closes
        list.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        screen.destroy();
    }

    @Test
    public void emptyOrMissingListsLeaveTheDialogOpen() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        DailyCashDialog dialog = new DailyCashDialog(screen.get());
        dialog.show();
        // the danmaku request answers an empty list, then no list; the pack request answers no body
        ServerAnswer.feed(dialog, "onCreate$3", "{\"code\":200,\"data\":[]}");
        ServerAnswer.feed(dialog, "onCreate$3", "{\"code\":200}");
        ServerAnswer.feed(dialog, "onCreate$2", "{\"code\":200}");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(dialog.isShowing());
        assertEquals(0, ((RecyclerView) dialog.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        dialog.dismiss();
        screen.destroy();
    }
}
