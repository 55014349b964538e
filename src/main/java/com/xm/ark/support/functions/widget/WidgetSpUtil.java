/*
 * Lazily created singleton that keeps the widget guide's boolean flags and day markers in one
 * SharePrefenceUtils store. Day markers hold only Calendar.DAY_OF_YEAR, so "today" checks compare
 * day numbers and ignore the year. Boolean reads default to false, except isNotifyEnabled, which
 * defaults to true.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Calendar;

class WidgetSpUtil {
    private SharePrefenceUtils prefs;
    private WidgetSpUtil(Context context) {
        prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
    }

    /**
     * Only the first caller's context opens the preferences; contexts passed on later calls are
     * ignored. The null check and creation are not synchronized.
     */
    public static WidgetSpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetSpUtil(context);
        }
        return instance;
    }

    private static WidgetSpUtil instance;

    void setFlag(boolean wx) {
        prefs.putBoolean(StringDecoder.decode(""), wx);
    }

    void markShown() {
        prefs.putBoolean(StringDecoder.decode(""), true);
    }

    void markDismissed() {
        prefs.putBoolean(StringDecoder.decode(""), true);
    }
    boolean isShownToday() {
        // Example: a day saved as day 45 makes this true again on day 45 of any later year,
        // because only the day number is stored.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        return prefs.getInt(StringDecoder.decode("")) == currentDay;
    }
    void saveShowDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefs.putInt(StringDecoder.decode(""), day);
    }
    boolean isNotifyEnabled() {
        // Reads true until a false value has been stored under this key.
        return prefs.getBoolean(StringDecoder.decode(""), true);
    }


    boolean isPrompted() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    void saveDismissDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefs.putInt(StringDecoder.decode(""), day);
    }

    boolean isDismissed() {
        return  prefs.getBoolean(StringDecoder.decode(""), false);
    }

    void clearFlag() {
        prefs.putBoolean(StringDecoder.decode(""), false);
    }

    boolean isAgreed() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    boolean isClickedToday() {
        // Same day-number comparison as isShownToday, on its own key.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        return prefs.getInt(StringDecoder.decode("")) == currentDay;
    }
    void setEnabled(boolean enabled) {
        prefs.putBoolean(StringDecoder.decode(""), enabled);
    }

}
