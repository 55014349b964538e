// Stand-in for android.support.v4.app.ActivityCompat (old support library), which ARouter 1.5.2 calls to start a page;
// an AndroidX build rewrites that call to AndroidX (Jetifier), so each member hands the work to androidx.core's ActivityCompat.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
