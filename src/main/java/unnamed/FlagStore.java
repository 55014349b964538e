/*
 * Writes boolean flags into one private SharedPreferences file, whose name is decoded once when
 * the class loads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 本地标记存储
 */
public class FlagStore {

    private static final String PREFS_NAME = StringDecoder.decode("");

    private static SharedPreferences prefs() {
        // The preferences come from the Application held by blankj Utils, which InitToolsTask sets
        // through Utils.init.
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        prefs().edit().putBoolean(key, value).apply();
    }
}
