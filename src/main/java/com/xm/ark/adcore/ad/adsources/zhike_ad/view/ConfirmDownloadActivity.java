/*
 * Shows a confirmation screen for an ad download: it reads a CommonAdDownloadInfo from the
 * starting Intent and puts the app name into the tip text. The OK button hands the URL, app name,
 * package name and notify flag to DownloadNotifier and then closes the screen. Cancel just closes
 * it, and every close skips the exit animation.
 */
package com.xm.ark.adcore.ad.adsources.zhike_ad.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.xm.ark.base.BaseActivity;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.DownloadNotifier;

public class ConfirmDownloadActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 下载信息参数
     */
    private CommonAdDownloadInfo downloadInfo;

    /**
     * Intent extra key for the serialized download info; onCreate closes the screen when it is
     * missing.
     */
    public static final String EXTRA_DOWNLOAD_INFO = StringDecoder.decode("");

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations makes the screen disappear without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_btn) {
            finish();
        } else if (view.getId() == R.id.ok_btn) {
            // downloadInfo is non-null here because the buttons get listeners only after onCreate
            // has read it.
            DownloadNotifier.getInstance(this).startDownload(downloadInfo.getDownloadUrl(), downloadInfo.getAppName(), downloadInfo.getPackageName(), downloadInfo.isNeedNotify());
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_activity_confirm_download);
        Intent intent = getIntent();
        if (intent == null || intent.getSerializableExtra(EXTRA_DOWNLOAD_INFO) == null) {
            finish();
            return;
        }
        downloadInfo = (CommonAdDownloadInfo) intent.getSerializableExtra(EXTRA_DOWNLOAD_INFO);
        TextView textView = findViewById(R.id.download_tip);
        textView.setText(String.format(StringDecoder.decode(""), downloadInfo.getAppName()));
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
    }

}
