package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.utils.KeyValueStore;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.solvotor.shortvideo.StringDecoder;
import com.xm.ark.adcore.ad.data.AdPlatformInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 工具类：尺寸换算、窗口样式、格式化、剪贴板、渠道信息、隐私弹窗埋点
 */
public class DensityUtils extends com.obraren.tool.utils.DensityUtils {

    /** APK 签名块中存放渠道信息的 id */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;

    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 弹窗铺满宽度、透明背景
     */
    public static void adjustForWindow(Context context, Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * 弹窗全屏、透明背景
     */
    public static void setupWindow(Context context, Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * 弹窗全屏并透明状态栏
     */
    public static void setStatusBarTransparent(Context context, Window window) {
        if (window == null) {
            return;
        }
        setupWindow(context, window);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 沉浸式状态栏；lightMode 为 true 时状态栏文字为深色
     */
    public static void setImmersive(Activity activity, boolean lightMode) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 状态栏文字深色 / 浅色
     */
    public static void setStatusBarMode(Activity activity, boolean lightMode) {
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 页面仍在前台可用
     */
    public static boolean checkScreen(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 已判定为自然量渠道
     */
    public static boolean isCheckPassed() {
        return AdSwitchConfig.getBoolValue();
    }

    /**
     * 权限尚未授予、也未被拒绝过（被拒时记录了时间）时需要引导
     */
    public static boolean isEnabled(String permission) {
        Context context = Utils.getApp();
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                && KeyValueStore.getLong(permission, 0L) == 0L;
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static String createSessionId() {
        return UUID.randomUUID().toString();
    }

    /**
     * 接入方的用户 ID：设备的 ANDROID_ID
     */
    public static String getUserId() {
        Context context = Utils.getApp();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 当天的日期 key，跨天后不同
     */
    public static String getStoredKey() {
        return formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 字节数转为 B/KB/MB/GB，保留 scale 位小数
     */
    public static String formatSize(long size, int scale) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%." + scale + "f%s", value, units[unit]);
    }

    /**
     * 广告信息转为上报参数（JSON）
     */
    public static String toParam(AdPlatformInfoBean info) {
        JSONObject json = new JSONObject();
        if (info == null) {
            return json.toString();
        }
        try {
            json.put(StringDecoder.decode(""), info.getAdId());
            json.put(StringDecoder.decode(""), info.getAdName());
            json.put(StringDecoder.decode(""), info.getPlatform());
            json.put(StringDecoder.decode(""), info.getPrice());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String adIdOf(AdPlatformInfoBean info) {
        return info == null ? "" : info.getAdId();
    }

    public static Class<?> loadClass(ClassLoader classLoader, String fqName) {
        try {
            return Class.forName(fqName, false, classLoader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * 读取 APK 签名块中的渠道信息（JSON 键值对）；没有时返回 null
     */
    public static Map<String, String> readChannelMap(File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "r")) {
            long length = file.length();
            // 中央目录结束记录（无注释时 22 字节）
            long eocd = -1;
            for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xFFFF); pos--) {
                file.seek(pos);
                if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            file.seek(eocd + 16);
            long centralDirOffset = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
            if (centralDirOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            long blockStart = centralDirOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0) {
                return null;
            }
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                int id = pairs.getInt();
                int valueLength = (int) (pairLength - 4);
                if (valueLength < 0 || valueLength > pairs.remaining()) {
                    return null;
                }
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    JSONObject json = new JSONObject(new String(value, StandardCharsets.UTF_8));
                    Map<String, String> map = new HashMap<>();
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        map.put(key, json.optString(key));
                    }
                    return map;
                }
                pairs.position(pairs.position() + valueLength);
            }
        } catch (IOException | JSONException | RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public static void trackDialogShow(int dialogType) {
        trackPrivacyEvent(dialogType, 0);
    }

    public static void trackDialogClick(int dialogType, int clickType) {
        trackPrivacyEvent(dialogType, clickType);
    }

    /**
     * 隐私弹窗埋点：弹窗类型与点击类型（0 为展示）
     */
    private static void trackPrivacyEvent(int dialogType, int clickType) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), dialogType);
            if (clickType > 0) {
                properties.put(StringDecoder.decode(""), clickType);
            }
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
