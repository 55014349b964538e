package com.obraren.tool.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限引导页：显示说明文字并申请权限，结果交给 PermissionResultListener
 */
public class PermissionGuideActivity extends AppCompatActivity {
    static final String EXTRA_TIP = "permission_tip";
    static final String EXTRA_PERMISSIONS = "permission_list";
    private static final int REQUEST_CODE = 1001;

    /**
     * 正在申请权限时为 1
     */
    public static int requestFlag;
    private static PermissionResultListener resultListener;

    public static void start(Activity activity, String tip, PermissionResultListener listener, String... permissions) {
        resultListener = listener;
        requestFlag = 1;
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_TIP, tip);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tipView = new TextView(this);
        tipView.setText(getIntent().getStringExtra(EXTRA_TIP));
        setContentView(tipView);

        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            List<String> granted = new ArrayList<>();
            if (permissions != null) {
                for (String permission : permissions) {
                    granted.add(permission);
                }
            }
            deliver(true, granted, new ArrayList<String>());
            return;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        deliver(denied.isEmpty(), granted, denied);
    }

    private void deliver(boolean isOK, List<String> granted, List<String> denied) {
        PermissionResultListener listener = resultListener;
        resultListener = null;
        new PermissionResultForwarder(listener).onRequestResult(isOK, granted, denied);
        requestFlag = 0;
        finish();
    }

    /**
     * 权限申请结果
     */
    public abstract static class PermissionResultListener {

        public abstract void onResult(boolean isSuccess, List<String> grantedList, List<String> deniedList);
    }
}
