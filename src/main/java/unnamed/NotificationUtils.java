/*
 * Reports whether the app may post notifications. On Android N and newer it asks
 * NotificationManagerCompat. On older versions it reflectively calls an AppOpsManager method with
 * the op value read from a static field, the app's uid and its package name. Any reflection
 * failure is printed and the method returns false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 用来判断通知权限是否打开
 */
public class NotificationUtils {

    public static final int FLAG_NONE = 0;
    private static final String appOpsMethodName = StringDecoder.decode("");
    private static final String appOpsFieldName = StringDecoder.decode("");

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // 通过反射查询应用的操作权限
                Method opMethod = appOpsClass.getMethod(appOpsMethodName, int.class, int.class,
                        String.class);
                Field opField = appOpsClass.getDeclaredField(appOpsFieldName);

                // The field is static, so the Integer.class argument passed to get is ignored as a
                // receiver.
                int value = (int) opField.get(Integer.class);
                // A result of 0, the value of AppOpsManager.MODE_ALLOWED, counts as enabled; any
                // other mode gives false.
                return ((int) opMethod.invoke(mAppOps, value, uid, pkg) == 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
