/*
 * Launches the system consent screen for screen capture and records in a static flag that it was
 * launched; isScreenCaptureEnabled gates on API 21, where MediaProjectionManager exists.
 */
package com.elravo.toolscreen.utils;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;

/**
 * 截屏：通过系统的屏幕录制授权页开始截屏
 */
public class CaptureScreenUtils {
    private static boolean capturing;

    /**
     * 系统是否支持屏幕录制（5.0 起）
     */
    public static boolean isScreenCaptureEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void setupCapture(Context context) {
        MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager == null) {
            return;
        }
        Intent intent = manager.createScreenCaptureIntent();
        // NEW_TASK lets a non-Activity Context, such as the application, start the consent
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Set only after the consent screen was started; a null manager returns first and leaves
        // it unchanged.
        capturing = true;
    }

    public static boolean isCapturing() {
        return capturing;
    }
}
