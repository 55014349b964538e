/*
 * Shared Runnable that ends the process with System.exit(0); PrivacyManager.logout posts it after
 * a delay.
 */
package com.xm.ark.deviceActivate;

public final class ExitRunnable implements Runnable {

    private ExitRunnable() {
    }

    public static final ExitRunnable INSTANCE = new ExitRunnable();

    @Override
    public final void run() {
        System.exit(0);
    }
}
