/*
 * Watches the external image store and sends a tracking event when a changed image's display name
 * contains "screenshot". registerObserver keeps the application context and registers a
 * UriChangeObserver that delivers changes to onChange2 on the main thread. onChange2 looks up the
 * image's display name and reports a matching name once, skipping it while it equals the last one
 * reported.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

import java.util.Locale;

/**
 * 截屏监听：相册新增的图片名含 screenshot 时上报截屏事件
 */
public class ScreenshotObserver implements UriChangeObserver.ChangeListener {

    private static final String SCREENSHOT_KEYWORD = "screenshot";

    private Context appContext;

    /**
     * Name of the last reported image. Repeated change calls for the same file are dropped by
     * comparing against it.
     */
    private String lastReported;

    public void registerObserver(Context context) {
        appContext = context.getApplicationContext();
        UriChangeObserver observer = new UriChangeObserver(new Handler(Looper.getMainLooper()));
        observer.setListener(this);
        try {
            // true also delivers changes on child URIs, such as a single image's URI. If
            // registration fails, the error is printed and no changes arrive.
            appContext.getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void onChange2(boolean selfChange, Uri uri) {
        if (appContext == null) {
            return;
        }
        String name = queryDisplayName(uri);
        if (name == null || name.equals(lastReported)
                || !name.toLowerCase(Locale.ENGLISH).contains(SCREENSHOT_KEYWORD)) {
            return;
        }
        lastReported = name;
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), new JSONObject());
    }

    private String queryDisplayName(Uri uri) {
        try (Cursor cursor = appContext.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Reads only the first column of the first row, which is the DISPLAY_NAME asked
                // for. No row, or a failed query, gives null.
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // 没有读取相册的权限
            e.printStackTrace();
        }
        return null;
    }
}
