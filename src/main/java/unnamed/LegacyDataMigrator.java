/*
 * Runs two one-time upgrade steps using the given Context and SharedPreferences. Each step is
 * guarded by its own preference flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class LegacyDataMigrator {

    private final SharedPreferences prefs;

    private final Context context;

    public LegacyDataMigrator(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /*<p>Converts any SharedPreferences or reports from legacy older versions of ACRA.</p>*/
    public void migrate() {
        // The file move runs before the JSON conversion. Each flag is written only after its step
        // returns, so a step that throws runs again on the next call.
        if (!prefs.getBoolean("acra.legacyAlreadyConvertedTo4.8.0", false)) {
            new CrashReportFileMover(context).moveReportFiles();
            StringHelper.putBooleanPref(prefs, "acra.legacyAlreadyConvertedTo4.8.0", true);
        }
        // Checked independently of the first flag, so either step can run alone.
        if (!prefs.getBoolean("acra.legacyAlreadyConvertedToJson", false)) {
            new JsonReportConverter(context).convert();
            StringHelper.putBooleanPref(prefs, "acra.legacyAlreadyConvertedToJson", true);
        }
    }
}
