package com.tools.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.exception.HandlerException;
import com.obraren.tool.core.bus.BusState;
import com.obrifen.server.ctsdeceit.LooperWait;
import com.obraren.tool.core.bus.LiveDataBus;
import com.solvotor.shortvideo.module.fuli.FuLiFragment;
import com.solvotor.shortvideo.module.fuli.SceneSdkWebFragment;
import com.tools.base.utils.FloatingTipWindow;
import com.tencent.mmkv.MMKV;
import com.tools.base.utils.SettingsUtil;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.base.net.ServerAnswer;
import com.xm.ark.base.services.IUserService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Ref;

import unnamed.LoginManager;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/** The handlers of the app's page bridge, called as the page would on the instance the welfare tab added. */
@RunWith(RobolectricTestRunner.class)
public class CustomWebInterfaceTest {

    static class Answers implements CompletionHandler<String> {
        final List<String> values = new ArrayList<>();

        @Override
        public void complete(String retValue) {
            values.add(retValue);
        }

        @Override
        public void complete() {
            values.add(null);
        }

        @Override
        public void setProgressData(String value) {
        }
    }

    static class ResumedOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        ResumedOwner() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /** The host's calendar: one account; events and reminders are kept in memory. */
    public static class HostCalendar extends ContentProvider {
        static final List<ContentValues> inserted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            cursor.addRow(new Object[]{1L});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(inserted.size()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The instance the welfare tab (MainActivity's web tab) added to its page. */
    private CustomWebInterface bridge;

    /** Opens a welfare screen with the tab's url and answers the page it holds. */
    static DWebView openWelfare(Fragment screen) {
        Bundle args = new Bundle();
        args.putString("", "https://page.example/fuli");
        screen.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SceneSdkWebView page = host.findViewById(com.xm.ark.R.id.sign_fuli_webview);
        return (DWebView) page.getWebView();
    }

    /** The bridge of that type the screen added to the page's WebView. */
    static <T> T added(DWebView page, Class<T> type) throws Exception {
        Field field = DWebView.class.getDeclaredField("javaScriptNamespaceInterfaces");
        field.setAccessible(true);
        for (Object objects : ((java.util.Map<?, ?>) field.get(page)).values()) {
            for (Object added : (List<?>) objects) {
                if (type.isInstance(added)) {
                    return type.cast(added);
                }
            }
        }
        return null;
    }

    @Before
    public void openWelfareTab() throws Exception {
        bridge = added(openWelfare(new SceneSdkWebFragment()), CustomWebInterface.class);
    }

    @Test
    public void welfareScreensAddTheAppBridgeBesideTheSdkBridge() throws Exception {
        assertNotNull(bridge);
        DWebView page = openWelfare(new FuLiFragment());
        assertNotNull(added(page, CustomWebInterface.class));
        // the page reaches both bridges' handlers in the default namespace
        assertTrue(page.checkMethod("showVideoTips"));
        assertTrue(page.checkMethod("sGetItem"));
    }

    private static View tipView() throws Exception {
        Field field = FloatingTipWindow.class.getDeclaredField("viewRef");
        field.setAccessible(true);
        WeakReference<?> ref = (WeakReference<?>) field.get(FloatingTipWindow.getInstance());
        return ref == null ? null : (View) ref.get();
    }

    @Test
    public void videoTipHoldsThePageTextAndGoesAwayAfterSixSeconds() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        bridge.showDefaultVideoTips(new JSONObject().put("", "watch one more"), new Answers());
        View tip = tipView();
        assertNotNull(tip);
        assertEquals("watch one more", ((TextView) tip.findViewById(com.tools.base.R.id.tv_message)).getText().toString());

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(tipView());
    }

    @Test
    public void jumpsToAHiddenRouteTakeTheFailurePath() throws Exception {
        RuntimeEnvironment.getApplication();
        try {
            bridge.jumpVideoTab(new JSONObject(), new Answers());
            fail("a blank route path can't be built");
        } catch (HandlerException expected) {
            // the route path is hidden
        }
    }

    @Test
    public void pageStateHandlersAnswerAndPostOnTheBus() throws Exception {
        RuntimeEnvironment.getApplication();
        // the bus is process-wide: drop observers that earlier tests' screens left on the hidden key
        BusState.clear();
        List<Integer> ints = new ArrayList<>();
        List<Bundle> bundles = new ArrayList<>();
        // the bus keys are hidden, so ints and bundles share one channel: one observer at a time
        ResumedOwner intOwner = new ResumedOwner();
        LiveDataBus.observeInt("", intOwner, ints::add);

        unnamed.GlobalState.currentVideoNum = 7;
        Answers answers = new Answers();
        bridge.getCurrentVideoNum(new JSONObject(), answers);
        assertEquals(7, new JSONObject(answers.values.get(0)).getInt(""));

        bridge.notBothClick(new JSONObject(), answers);
        bridge.cashPacketShow(new JSONObject(), answers);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(9999999), ints.get(ints.size() - 1));

        intOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        LiveDataBus.observeBundle("", new ResumedOwner(), bundles::add);
        bridge.getLottieNum(new JSONObject().put("", 3), answers);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, bundles.get(bundles.size() - 1).getInt(""));

        bridge.showToast(new JSONObject().put("", "coins added"), answers);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.tools.base.R.id.tv_custom_toast_center);
        assertEquals("coins added", text.getText().toString());
    }

    @Test
    public void accountHandlersClearLoginAndAnswerNotSignedIn() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SettingsUtil.setLogin(true);
        bridge.jumpLogin(new JSONObject(), new Answers());
        assertFalse(SettingsUtil.isLogin());

        Answers answers = new Answers();
        bridge.getWechatMsg(new JSONObject(), answers);
        // WeChat is not installed: the page gets no profile
        assertTrue(answers.values.isEmpty());

        // with WeChat installed, the profile is the user service's login result (all its fields share the hidden key)
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        IUserService users = ServerAnswer.userService(RuntimeEnvironment.getApplication());
        try {
            ServerAnswer.answer("{\"nickName\":\"Ann\",\"openId\":\"o1\",\"unionId\":\"u1\"}");
            users.loginByAdHead(result -> { }, error -> { });
            LooperWait.idleUntil(() -> users.getWxUserInfo() != null, 50, 5000);
            bridge.getWechatMsg(new JSONObject(), answers);
            assertEquals("u1", new JSONObject(answers.values.remove(0)).getString(""));
            // signed out: the profile is gone (the last field written, the union id, is empty and drops the key)
            LoginManager.logout();
            bridge.getWechatMsg(new JSONObject(), answers);
            assertFalse(new JSONObject(answers.values.remove(0)).has(""));
        } finally {
            ServerAnswer.reset();
        }

        bridge.getAliPayLogin(new JSONObject(), answers);
        // both fields share the hidden key: the last written is the (empty) auth code
        assertEquals("", new JSONObject(answers.values.get(0)).getString(""));
    }

    @Test
    public void calendarConfigWritesOneEventPerDayWhenPermitted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        CalendarBaseBean bean = new CalendarBaseBean();
        bean.setCalendarTime("9:30");
        CalendarBaseBean.CalendarItem item = new CalendarBaseBean.CalendarItem();
        item.setCalendarText("sign in for coins");
        bean.setCalendarList(Collections.singletonList(item));

        Robolectric.setupContentProvider(HostCalendar.class, CalendarContract.AUTHORITY);
        Answers answers = new Answers();
        new CalendarResponseHandler(new JSONObject(), new Ref.BooleanRef(), answers).onSuccess(bean);

        assertEquals(1, answers.values.size());
        // both flags share the hidden key: the last written, "changed", is true
        assertTrue(new JSONObject(answers.values.get(0)).getBoolean(""));
        assertEquals("sign in for coins", HostCalendar.inserted.get(0).getAsString(CalendarContract.Events.TITLE));
        assertEquals(2, HostCalendar.inserted.size());

        // the host's calendar now holds events: the page hears that reminders are on
        Answers type = new Answers();
        bridge.getCalendarType(new JSONObject(), type);
        assertTrue(new JSONObject(type.values.get(0)).getBoolean(""));

        // the calendar request itself fails on the hidden backend: the page still hears back
        Answers failed = new Answers();
        bridge.requestCalendar(new JSONObject(), failed);
        LooperWait.idleUntil(() -> !failed.values.isEmpty(), 50, 5000);
        assertEquals(1, failed.values.size());
    }
}
