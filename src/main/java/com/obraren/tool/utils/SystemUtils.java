package com.obraren.tool.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 系统工具类
 */
public class SystemUtils {
    private static int cachedDimensionPixelSize;


    /**
     * 获取网络类型（按枚举序号返回对应描述）
     */
    public static String getNetworkTypeString() {
        switch (NetworkUtils.getNetworkType().ordinal()) {
            case 0:
                return StringDecoder.decode("");
            case 1:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 4:
                return StringDecoder.decode("");
            case 5:
                return StringDecoder.decode("");
            case 6:
                return StringDecoder.decode("");
            case 7:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }

    public static void setStatusBarTransparent(Activity activity, boolean useLightMode) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (useLightMode) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            int romType = DeviceInfo2.getRomType();
            if (romType == 5) {
                StatusBarUtils.setLightStatusBar(activity, true);
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 获取进程名称
     *
     * @return 进程名称
     */
    public static String getProcessName() {
        String processName = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                processName = readProcessNameFromFile();
                if (TextUtils.isEmpty(processName)) {
                    try {
                        Class<?> hostClass = Class.forName(StringDecoder.decode(""),
                                false, Application.class.getClassLoader());
                        Method declaredMethod = hostClass.getDeclaredMethod(StringDecoder.decode(""));
                        declaredMethod.setAccessible(true);
                        Object invoke = declaredMethod.invoke(null);
                        if (invoke instanceof String) {
                            processName = (String) invoke;
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * 读取属性值并截取到 '(' 之前的片段
     *
     * @return 截取结果，无法截取时为空串
     */
    public static String getInvokedMethodName() {
        String invokedMethodName = "";
        String rawData = invokeStaticStringMethod(StringDecoder.decode(""),
                "");
        if (TextUtils.isEmpty(rawData)) {
            return invokedMethodName;
        }

        String str = invokeStaticStringMethod(StringDecoder.decode(""),
                "");
        int lastWIdx = rawData.indexOf(str);
        int startQuIdx = rawData.indexOf('(');

        if (lastWIdx != -1 && startQuIdx != -1 && lastWIdx < startQuIdx) {
            invokedMethodName = rawData.substring(lastWIdx, startQuIdx);
        }

        return invokedMethodName;
    }

    private static String invokeStaticStringMethod(String methodName, String defaultValue) {
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(""));
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(""), String.class);
            String value = (String) method.invoke(targetClass, methodName);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }

            return value;
        } catch (Throwable e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 通过反射读取资源 id，获取并缓存其像素尺寸
     *
     * @return 像素尺寸
     */
    public static int getReflectedDimensionPixelSize(Resources resources) {
        if (cachedDimensionPixelSize > 0 || resources == null) {
            return cachedDimensionPixelSize;
        }
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(""));
            int resId = Integer.parseInt(field.get(obj).toString());
            cachedDimensionPixelSize = resources.getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedDimensionPixelSize;
    }

    /**
     * 获取本应用中与指定 Intent 匹配的第一个 Activity 类名
     *
     * @param context 上下文窗口
     * @return Activity 类名
     */
    public static String resolveActivityName(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        if (packageInfo == null) {
            return null;
        }

        Intent localIntent = new Intent(StringDecoder.decode(""), null);
        localIntent.addCategory(StringDecoder.decode(""));
        localIntent.setPackage(packageInfo.packageName);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(localIntent, 0);
        if (resolveInfos == null || resolveInfos.isEmpty()) {
            return null;
        }
        ResolveInfo localResolveInfo = resolveInfos.iterator().next();
        if (localResolveInfo != null) {
            ActivityInfo localActivityInfo = localResolveInfo.activityInfo;
            return localActivityInfo.name;
        } else {
            return null;
        }
    }

    /**
     * 从文件读取进程名称
     *
     * @return 进程名称，读取不到时为 null
     */
    private static String readProcessNameFromFile() {
        FileInputStream is = null;
        try {
            String path = StringDecoder.decode("");
            is = new FileInputStream(path);
            byte[] buffer = new byte[256];
            int len = 0;
            int b = 0;
            while ((b = is.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            if (len > 0) {
                String processName = new String(buffer, 0, len, StringDecoder.decode(""));
                return processName;
            }
        } catch (Throwable e) {
            // 读取失败时返回 null
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    private static Class resolveGenericType(
            Type type, int index, int size, boolean strict, List<Point2> ctors) {

        if (strict || index < size) {
            Point2 actual = null;
            if (strict) {
                actual = ctors.get(0);
            } else {
                actual = ctors.get(index);
            }
            if (type instanceof ParameterizedType) {
                Type[] ptas = ((ParameterizedType) type).getActualTypeArguments();
                int len = ptas.length;
                int idx = actual.coordY;
                if (idx < 0 || idx >= len) {
                    return null;
                } else {
                    return resolveGenericType(ptas[idx], index + 1, size, strict, ctors);
                }
            }
        }
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        return null;
    }

    public static Class getGenericClass(Object clientReference, int index, List<Point2> ctors) {
        Class clazz = clientReference.getClass();

        if (clazz == null || (clazz.getGenericInterfaces() == null ||
                clazz.getGenericInterfaces().length <= 0) || ctors.isEmpty()) {
            return null;
        }

        Type[] genericInterfaces = clazz.getGenericInterfaces();
        int len = genericInterfaces.length;
        if (index < 0 || index >= len) {
            return null;
        }
        if (ctors.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        Point2 actual = ctors.get(0);
        for (int i = 0, size = ctors.size(); i < size; i++) {
            Point2 ele = ctors.get(i);
            if (i != ele.coordX) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
        }

        boolean strict = false;
        actual = ctors.get(0);
        int size = ctors.size();

        return resolveGenericType(genericInterfaces[index], 0, size, strict, ctors);
    }

    /**
     * 是否测试环境（debug 包）
     */
    public static boolean isTestEnvironment() {
        return com.blankj.utilcode.util.AppUtils.isAppDebug();
    }
}
