/*
 * Wraps one named preferences file opened on the application context and stores or reads a single
 * string under one fixed key.
 */
package unnamed;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.solvotor.shortvideo.StringDecoder;

public class PrefStore2 {
    private final SharePrefenceUtils prefs;

    public PrefStore2() {
        prefs = new SharePrefenceUtils(AdCoreConfig.getApplication(), StringDecoder.decode(""));
    }



    public void saveString(String value) {
        prefs.putString(StringDecoder.decode(""), value);
    }

    public String getStoredString() {
        return prefs.getString(StringDecoder.decode(""));
    }
}
