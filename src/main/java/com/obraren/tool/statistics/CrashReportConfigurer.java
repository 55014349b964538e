/*
 * Turns crash reporting on or off from a boolean in the app's default SharedPreferences. start
 * registers a new configurer as a preference listener, reads the flag (true when absent) and
 * enables reporting if it is set. After that, each change to that key enables or disables the
 * CrashReporter singleton. Enabling sets notification mode, passes resource ids in a Bundle under
 * the public key constants, then calls init and enable.
 */
package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.statistics.internal.crashreport.CrashLog;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

/**
 * 崩溃报告配置，根据偏好设置开启或关闭
 */
public class CrashReportConfigurer implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String tag = StringDecoder.decode("");
    public static final String iconKey = StringDecoder.decode("");
    public static final String tickerKey = StringDecoder.decode("");
    public static final String titleKey = StringDecoder.decode("");
    public static final String textKey = StringDecoder.decode("");
    public static final String dialogIconKey = StringDecoder.decode("");
    public static final String dialogTitleKey = StringDecoder.decode("");
    public static final String dialogTextKey = StringDecoder.decode("");

    private static final String enabledPrefKey;
    // SharedPreferences holds its listeners only weakly
    private static CrashReportConfigurer listener;
    private Context context = null;
    SharedPreferences preferences = null;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        enabledPrefKey = StringDecoder.decode("");
    }


    public static void start(Context context) {
        CrashReportConfigurer configurer = new CrashReportConfigurer();
        configurer.context = context;
        configurer.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Registered before the first read, so a flag change made right after start still reaches
        // onSharedPreferenceChanged.
        configurer.preferences.registerOnSharedPreferenceChangeListener(listener = configurer);
        boolean enabled = false;
        try {
            // getBoolean throws ClassCastException if a non-boolean value is stored under the key;
            // enabled then stays false, so reporting stays off.
            enabled = configurer.preferences.getBoolean(enabledPrefKey, true);
        } catch (Exception e) {
            // swallow
        }
        if (enabled) {
            configurer.enableCrashReport();
        } else {
            CrashLog.debug(tag, StringDecoder.decode("")
                    + configurer.context.getPackageName() + StringDecoder.decode(""));
        }
    }

    private void enableCrashReport() {
        CrashLog.debug(tag, StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode(""));
        CrashReporter crashReport = CrashReporter.getInstance();

        Uri.parse(StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode(""));

        synchronized (crashReport) {
        }
        crashReport.setReportingInteractionMode(ReportingInteractionMode.NOTIFICATION);

        Bundle params = new Bundle();
        // Seven entries, each an int resource id: two platform drawables and five app strings for
        // the notification and the dialog.
        params.putInt(iconKey, android.R.drawable.stat_notify_error);
        params.putInt(tickerKey, R.string.crash_notif_ticker_text);
        params.putInt(titleKey, R.string.crash_notif_title);
        params.putInt(textKey, R.string.crash_notif_text);
        params.putInt(dialogIconKey, android.R.drawable.ic_dialog_info);
        params.putInt(dialogTitleKey, R.string.crash_dialog_title);
        params.putInt(dialogTextKey, R.string.crash_dialog_text);
        crashReport.setResources(params);

        // The application context is handed over rather than the context passed to start, which
        // may be an Activity.
        crashReport.init(context.getApplicationContext());
        crashReport.enable();
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (enabledPrefKey.equals(key)) {
            Boolean enabled;
            try {
                // Removing the key also fires this callback and reads the default of true, which
                // enables reporting; a failed read counts as disabled.
                enabled = preferences.getBoolean(enabledPrefKey, true);
            } catch (Exception e) {
                // swallow
                enabled = false;
            }
            if (enabled) {
                // Each switch to true runs the full enable sequence again on the same singleton.
                enableCrashReport();
            } else {
                CrashReporter.getInstance().disable();
            }
        }
    }
}
