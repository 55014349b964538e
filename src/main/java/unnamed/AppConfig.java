/*
 * Process-wide mutable static settings: resource ids for a starter drawable and a popup layout, a
 * service class name and a shared Context, read and written directly by other code.
 */
package unnamed;

import android.content.Context;

import com.application.page.R;
import com.squareup.JobService;

public class AppConfig {
    public static int starterDrawableRes = R.drawable.activity_starter_fix;
    public static int popupLayoutRes = R.layout.popup_headsup;
    public static String serviceClassName = JobService.class.getName();
    public static Context context;
}
