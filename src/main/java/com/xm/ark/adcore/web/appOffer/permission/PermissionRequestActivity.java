/*
 * Requests runtime permissions from any Context. requestPermissions reports at once when all
 * permissions are already granted. Otherwise it stores the callback under a fresh integer id and
 * starts this Activity with the permissions and id as extras. The Activity asks the system, and
 * then deliver looks up the callback by id, calls it and finishes. The static id counter and
 * callback map are shared across all requests.
 */
package com.xm.ark.adcore.web.appOffer.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 无界面的页面：申请权限后回调结果并关闭
 */
public class PermissionRequestActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final String EXTRA_REQUEST_ID = "request_id";
    /**
     * Starts at 1, away from the 0 that onCreate falls back to when the id extra is absent.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /**
     * Entries are removed in deliver; a request with a null callback stores nothing here.
     */
    private static final Map<Integer, PermissionCallback> CALLBACKS = new ConcurrentHashMap<>();

    private int requestId;

    public static void requestPermissions(Context context, String[] permissions, PermissionCallback callback) {
        if (context == null || permissions == null) {
            return;
        }
        // When everything is already granted, or the device is below Android M, the callback gets
        // granted true and neverAsk false, and no Activity starts.
        if (isGranted(context, permissions)) {
            if (callback != null) {
                callback.onResult(true, false);
            }
            return;
        }
        // The first request gets id 1 and the next gets 2. The id travels in the Intent so the
        // Activity can find its callback.
        int id = NEXT_ID.getAndIncrement();
        if (callback != null) {
            CALLBACKS.put(id, callback);
        }
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_REQUEST_ID, id);
        // A non-Activity context needs the new task flag to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isGranted(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getIntExtra(EXTRA_REQUEST_ID, 0);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing permissions extra reports false. Below Android M the result is true without
        // asking.
        if (permissions == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliver(permissions != null, false);
            return;
        }
        // Request code 1 is fixed, and onRequestPermissionsResult does not check it.
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // An empty result array counts as not granted.
        boolean granted = grantResults.length > 0;
        boolean neverAsk = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // A denied permission whose rationale is no longer offered is treated as
                // permanently denied. For example, results {GRANTED, DENIED} with no rationale for
                // the second give granted false and neverAsk true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[i])) {
                    neverAsk = true;
                }
            }
        }
        deliver(granted, neverAsk);
    }

    private void deliver(boolean granted, boolean neverAsk) {
        // remove makes the callback fire at most once per id and frees its map entry.
        PermissionCallback callback = CALLBACKS.remove(requestId);
        if (callback != null) {
            callback.onResult(granted, neverAsk);
        }
        // Runs whether or not a callback was stored, so this Activity always closes after
        // delivering.
        finish();
    }

    public interface PermissionCallback {
        void onResult(boolean granted, boolean neverAsk);
    }
}
