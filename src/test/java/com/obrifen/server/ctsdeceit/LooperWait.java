package com.obrifen.server.ctsdeceit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Tests: answers come back from the net layer's own threads; idle the main looper until one has arrived. */
public final class LooperWait {

    private LooperWait() {
    }

    /** Every {@code stepMillis}, runs what reached the main looper, until {@code done} holds or {@code maxMillis} passed. */
    public static void idleUntil(BooleanSupplier done, long stepMillis, long maxMillis) throws InterruptedException {
        for (long waited = 0; waited < maxMillis && !done.getAsBoolean(); waited += stepMillis) {
            Thread.sleep(stepMillis);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
