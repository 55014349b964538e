/*
 * Shows the crash_tip string resource as a long toast from its own thread, using the CrashReporter
 * passed in for its context.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.os.Looper;
import android.widget.Toast;

import com.obraren.tool.statistics.R;

class CrashTipToastThread extends Thread
{
    final CrashReporter owner;

    CrashTipToastThread(CrashReporter reporter)
    {
        owner = reporter;
    }

    @Override
    public void run()
    {
        // Toast needs a Looper on the calling thread; prepare creates one, and loop keeps the
        // thread alive while the toast is shown.
        Looper.prepare();
        Toast.makeText(owner.context, R.string.crash_tip, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
