/*
 * Stateless no-op Runnable, exposed as one shared INSTANCE behind a private constructor.
 */
package com.xm.ark.deviceActivate;

public final class EmptyRunnable implements Runnable {

    private EmptyRunnable() {
    }

    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
