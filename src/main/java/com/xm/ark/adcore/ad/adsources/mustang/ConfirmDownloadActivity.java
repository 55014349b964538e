/*
 * Shows a confirmation screen for an ad's app download, built from a serialized ad plan passed in
 * the launching intent. onCreate reads the plan and puts the app name into the tip text. The ok
 * button hands the plan to the download manager singleton and closes the screen; cancel only
 * closes it.
 */
package com.xm.ark.adcore.ad.adsources.mustang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.xm.ark.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.xm.ark.base.BaseActivity;
import com.solvotor.shortvideo.StringDecoder;

public class ConfirmDownloadActivity extends BaseActivity implements View.OnClickListener {
    public static final String extraKey = StringDecoder.decode("");
    private AdPlanDto adPlan;

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 suppresses the close animation each time the screen finishes, including the
        // early exit from onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            finish();
        } else if (id == R.id.ok_btn) {
            MustangDownloadManager.getInstance(this).download(adPlan);
            finish();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scenesdk_activity_mustang_confirm_download);

        Intent intent = getIntent();
        // Without a plan there is nothing to confirm, so the screen closes at once instead of
        // reaching the cast and the lookups below.
        if (intent == null || intent.getSerializableExtra(extraKey) == null) {
            finish();
            return;
        }
        adPlan = (AdPlanDto) intent.getSerializableExtra(extraKey);

        TextView downloadTipTextView = ((TextView) findViewById(R.id.download_tip));
        CommonAdDownloadInfo commonAdDownloadInfo = adPlan.getCommonAdDownloadInfo();
        downloadTipTextView.setText(String.format(StringDecoder.decode(""), commonAdDownloadInfo.getAppName()));

        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
    }
}
