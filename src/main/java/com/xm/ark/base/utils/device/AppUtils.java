/*
 * Package-manager and intent helpers: checking whether a package is installed, launching apps,
 * opening the installer for an APK, opening this app's settings page, reading an app's label, icon
 * and version, listing installed apps, and finding the current process name. Lookups swallow
 * failures and return a fallback of false, null, 0 or -1. Every activity start goes through
 * startActivitySafely, which turns a missing or refused activity into false. Methods without a
 * Context argument use BaseApplicationProxy.getContext and give up when it is null.
 */
package com.xm.ark.base.utils.device;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.xm.ark.base.BaseApplicationProxy;
import com.solvotor.shortvideo.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用相关工具: 安装检查, 启动, 安装包, 版本信息
 */
public class AppUtils {

    public static boolean isAppInstall(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an absent package rather than
            // returning null. From Android 11, packages hidden by package-visibility rules also
            // read as not installed.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstallAlipay(Context context) {
        // Checks the package name produced by StringDecoder.decode, under the same rules as
        // isAppInstall.
        return isAppInstall(context, StringDecoder.decode(""));
    }

    /**
     * 启动应用的启动页
     */
    public static boolean launchApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Null when the package is absent or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // NEW_TASK lets this start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafely(context, intent);
    }

    /**
     * Returns true once startActivity returns without ActivityNotFoundException or
     * SecurityException; other runtime exceptions still propagate.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 打开安装界面
     */
    public static boolean gotoInstall(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N, a file Uri passed in an intent throws FileUriExposedException, so the
        // APK is shared through FileProvider with a read grant. getUriForFile throws
        // IllegalArgumentException if the package-name-plus-suffix authority or the file's
        // directory is not configured for a FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // The APK MIME type routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return startActivitySafely(context, intent);
    }

    /**
     * 打开本应用的详情设置页
     */
    public static void launchAppDetailsSettings() {
        Context context = BaseApplicationProxy.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme URI selects which app's details page opens.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    public static String getAppName() {
        Context context = BaseApplicationProxy.getContext();
        return context == null ? null : getAppName(context, context.getPackageName());
    }

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            // An unknown package falls into the catch and gives null.
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception e) {
            return null;
        }
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getAppIconRes(Context context, String packageName) {
        try {
            // The icon is a resource id within that package's resources, not this app's; it is 0
            // when none is set or when lookup fails.
            return context.getPackageManager().getApplicationInfo(packageName, 0).icon;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getAppVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static int getAppVersionCode(Context context, String packageName) {
        try {
            // Reads the deprecated int versionCode; -1 signals that the lookup failed.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 已安装的非系统应用包名
     */
    public static List<String> getAllInstallPackage(Context context) {
        List<String> list = new ArrayList<>();
        try {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            for (PackageInfo info : packages) {
                // Keeps only apps with FLAG_SYSTEM clear, so updated system apps, which keep the
                // flag, are excluded. If getInstalledPackages throws, an empty list is returned.
                if (info.applicationInfo != null
                        && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    list.add(info.packageName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String getCurProcessName(Context context) {
        // Application.getProcessName exists from Android P and avoids scanning the process list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName();
        }
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            // Looks for this pid among the running processes; with no match, it falls back to the
            // package name, which is the main process's default name.
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
