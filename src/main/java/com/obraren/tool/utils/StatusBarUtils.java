/*
 * Switches an Activity's status bar between its two icon modes. The static block resolves the
 * reflection handles once; a handle that cannot be found stays null or 0. setLightStatusBar then
 * takes the first route that applies: an Activity method taking a boolean; before API 23, two int
 * fields of the window's LayoutParams; from API 23, a View visibility flag plus a reset of one
 * LayoutParams field.
 */
package com.obraren.tool.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 状态栏处理工具类
 */
public class StatusBarUtils {

    private static Method lightModeMethod;

    static {
        try {
            Activity.class.getMethod(StringDecoder.decode(""), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            // When this handle is found, setLightStatusBar uses it alone and ignores the API
            // level.
            lightModeMethod = Activity.class.getMethod(StringDecoder.decode(""), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            layoutFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(""));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            // getInt(null) reads a static int constant. If the field is missing the flag stays 0,
            // and the OR and AND-NOT below then leave the visibility unchanged.
            lightStatusBarFlag = View.class.getField(StringDecoder.decode("")).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * These fields are assigned in the static block above. Giving them an initializer here would
     * overwrite those values, because static initializers run in textual order.
     */
    private static Field layoutFlagsField;

    private static int lightStatusBarFlag;

    /**
     * 切换状态栏的深浅模式
     * 
     * @param isBlack
     */
    public static void setLightStatusBar(Activity activity, boolean isBlack) {
        // It returns even when the invoke fails, so a failure never falls through to the other
        // routes.
        if (lightModeMethod != null) {
            try {
                lightModeMethod.invoke(activity, isBlack);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return;
        }

        Window mWindow = activity.getWindow();
        int currentapi = android.os.Build.VERSION.SDK_INT;
        if (currentapi < Build.VERSION_CODES.M) {
            WindowManager.LayoutParams localLayoutParams = mWindow.getAttributes();
            try {
                String fieldName = StringDecoder.decode("");
                // Reads one int field as oldFlag and a second as dark, combines them, and writes
                // the result into the second field only when it differs from dark.
                Field field = localLayoutParams.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                int oldFlag = field.getInt(localLayoutParams);

                field = localLayoutParams.getClass().getDeclaredField(StringDecoder.decode(""));
                field.setAccessible(true);
                int dark = field.getInt(localLayoutParams);
                if (isBlack) {
                    oldFlag = oldFlag | dark;
                } else {
                    oldFlag = (~oldFlag) & dark;
                }
                if (dark != oldFlag) {
                    field.setInt(localLayoutParams, oldFlag);
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            View decorView = mWindow.getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();

                int change;
                if (isBlack) {
                    // With a flag of 4 and vis of 1, true gives 5 and false gives 1. A result
                    // equal to vis skips setSystemUiVisibility.
                    change = lightStatusBarFlag | vis;
                } else {
                    change = ~lightStatusBarFlag & vis;
                }
                if (change != vis) {
                    decorView.setSystemUiVisibility(change);
                }

                WindowManager.LayoutParams localLayoutParams = mWindow.getAttributes();
                if (layoutFlagsField != null) {
                    try {
                        // The field is set to 0 only when it is non-zero. setAttributes is what
                        // makes the window apply the changed params.
                        if (layoutFlagsField.getInt(localLayoutParams) != 0) {
                            layoutFlagsField.set(localLayoutParams, 0);
                            mWindow.setAttributes(localLayoutParams);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
