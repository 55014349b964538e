/*
 * Screen that shows the app label and this package's versionName, with a back view that finishes
 * the activity.
 */
package com.solvotor.shortvideo.module.setting;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.obrifen.server.ctsdeceit.R;

/**
 * 关于我们：应用名与版本号
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView appName = findViewById(R.id.tv_app_name);
        appName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        TextView version = findViewById(R.id.tv_version);
        try {
            // Flags of 0 are enough, since only versionName is read from the result.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is caught here, so onCreate completes and the version text is
            // simply left empty.
            version.setText("");
        }
    }
}
