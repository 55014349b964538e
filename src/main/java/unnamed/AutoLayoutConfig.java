/*
 * Singleton that stores the design size read from manifest meta-data and the screen size, and
 * converts a design-pixel value to screen pixels by ratio. init must run first with a Context;
 * prepare then fails fast if either design dimension is missing or not positive. The screen size
 * is read once at init, so it reflects the display metrics at that moment.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * 设计稿尺寸（清单 meta-data design_width / design_height）与屏幕尺寸，供布局属性按比例换算
 */
public class AutoLayoutConfig {
    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final String KEY_DESIGN_HEIGHT = "design_height";
    private static final AutoLayoutConfig INSTANCE = new AutoLayoutConfig();

    private int screenWidth;
    private int screenHeight;
    private int designWidth;
    private int designHeight;

    public static AutoLayoutConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Missing meta-data, or a missing key (getInt returns 0), leaves that design size at
            // 0, which prepare rejects.
            if (info.metaData != null) {
                designWidth = info.metaData.getInt(KEY_DESIGN_WIDTH);
                designHeight = info.metaData.getInt(KEY_DESIGN_HEIGHT);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * 换算前检查设计稿尺寸已配置
     */
    public void prepare() {
        if (designWidth <= 0 || designHeight <= 0) {
            throw new RuntimeException("you must set " + KEY_DESIGN_WIDTH + " and " + KEY_DESIGN_HEIGHT + " in your manifest file.");
        }
    }

    /** 设计稿上的 val 换算到屏幕，向上取整 */
    int scale(int val, int screen, int design) {
        // A non-positive design size returns the value unscaled and avoids dividing by zero.
        if (design <= 0) {
            return val;
        }
        int res = val * screen;
        // Integer ceiling of val * screen / design. With design 750 and screen 1080, 100 gives
        // 108000 / 750 = 144 exactly, while 10 gives 10800 / 750 = 14 remainder 300, so 15.
        return res % design == 0 ? res / design : res / design + 1;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getDesignWidth() {
        return designWidth;
    }

    public int getDesignHeight() {
        return designHeight;
    }
}
