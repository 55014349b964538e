/*
 * Holds process-wide static state: an access token, two boolean flags that start false, and a
 * day-of-year marker kept in KeyValueStore so that isNewDay can tell whether recordToday has run
 * on the current calendar day.
 */
package unnamed;

import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.utils.KeyValueStore;

import java.util.Calendar;

public class AppState {

    private static String accessToken;


    private static boolean flagOne = false;
    private static boolean flagTwo = false;

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static boolean isFlagTwo() {
        return flagTwo;
    }

    public static void setFlagTwo(boolean value) {
        flagTwo = value;
    }

    public static void setFlagOne(boolean value) {
        flagOne = value;
    }

    private static final String dayKey = StringDecoder.decode("");
    /**
     * Stores the current day of year (1 to 366) under dayKey, which is what isNewDay later
     * compares against.
     */
    public static void recordToday() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        KeyValueStore.putInt(dayKey, today);
    }

    public static boolean isFlagOne() {
        return flagOne;
    }

    /**
     * Returns true when nothing was stored, because the default 0 never equals a day of year, or
     * when the stored day differs; only the day of year is compared, so the same day a year later
     * reads as not new.
     */
    public static boolean isNewDay() {
        Calendar now = Calendar.getInstance();
        int currentDay = now.get(Calendar.DAY_OF_YEAR);
        int preDay = KeyValueStore.getInt(dayKey, 0);
        return preDay != currentDay;
    }
}
