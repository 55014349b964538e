package com.obrifen.server.ctsdeceit;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's default handler for uncaught exceptions, as a device's runtime has one: it reports the exception.
 * Without it the analytics SDK that the app starts (Sensors) finds no handler to hand a background thread's
 * exception on to and ends the whole test JVM.
 */
public class HostCrashHandler extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }
}
