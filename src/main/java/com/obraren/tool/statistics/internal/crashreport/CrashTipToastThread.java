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
        Looper.prepare();
        Toast.makeText(owner.context, R.string.crash_tip, 1).show();
        Looper.loop();
    }
}
