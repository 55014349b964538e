/*
 * Shows a long toast from its own thread, using an int read from the owning CrashReporter's config
 * under a decoded key as the string resource id.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.os.Looper;
import android.widget.Toast;

import com.solvotor.shortvideo.StringDecoder;

class ConfigToastThread extends Thread
{
    final CrashReporter owner;

    ConfigToastThread(CrashReporter reporter)
    {
        owner = reporter;
    }

    @Override
    public void run()
    {
        // Looper.prepare gives this non-main thread a message queue, which Toast needs;
        // Looper.loop then keeps the thread running so the toast can be shown.
        Looper.prepare();
        Toast.makeText(owner.context, owner.config.getInt(StringDecoder.decode("")), Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
