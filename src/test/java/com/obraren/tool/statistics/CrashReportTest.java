package com.obraren.tool.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.preference.PreferenceManager;

import com.obraren.tool.statistics.internal.crashreport.CrashReporter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() throws Exception {
        CrashReporter.getInstance().disable();
        Thread.setDefaultUncaughtExceptionHandler(original);
        // the reporter (with the handler it took over) and the preference listener are static: forget them
        for (Field kept : new Field[]{CrashReporter.class.getDeclaredField("instance"),
                CrashReportConfigurer.class.getDeclaredField("listener")}) {
            kept.setAccessible(true);
            kept.set(null, null);
        }
    }

    @Test
    public void aCrashIsWrittenToACrashLogThenHandedToThePreviousHandler() throws Exception {
        List<Throwable> previous = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> previous.add(e));
        Application app = RuntimeEnvironment.getApplication();

        CrashReportConfigurer.start(app);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(CrashReporter.getInstance(), handler);
        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);

        File[] logs = new File(app.getFilesDir(), "crash").listFiles();
        assertEquals(1, logs.length);
        String text = new String(Files.readAllBytes(logs[0].toPath()));
        assertTrue(text.contains("IllegalStateException: boom"));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals(1, previous.size());
        assertSame(crash, previous.get(0));
    }

    @Test
    public void turningCrashReportsOffAfterAGarbageCollectionStopsTheCrashLogs() {
        List<Throwable> previous = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> previous.add(e));
        Application app = RuntimeEnvironment.getApplication();
        CrashReportConfigurer.start(app);
        WeakReference<Object> garbage = new WeakReference<>(new Object());
        while (garbage.get() != null) {
            System.gc();
        }

        // the preference's key is hidden
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", false).commit();
        CrashReporter.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        assertNull(new File(app.getFilesDir(), "crash").listFiles());
        assertEquals(1, previous.size());
    }
}
