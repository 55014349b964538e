/*
 * Screen that shows a stored title and detail text and offers only an exit. It reads both values
 * from shared preferences, puts the title in a text view and renders the detail in a WebView. The
 * back button is ignored, so the exit button is the only way out, and it closes the whole app.
 * When the screen is destroyed, it clears DeviceActivateManager's action-done flag.
 */
package com.xm.ark.deviceActivate.operation;

import android.os.Bundle;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.base.BaseActivity;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.view.FakeBoldTextView;
import com.solvotor.shortvideo.StringDecoder;

public class AppStopOperationActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    private String title;
    private String detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_app_stop_operation_layout);
        // Exit finishes every activity in the app, not just this screen.
        findViewById(R.id.operation_exit_app).setOnClickListener(ExitClickListener.INSTANCE);
        SharePrefenceUtils sharePrefence = new SharePrefenceUtils(AdCoreConfig.getApplication(), StringDecoder.decode(""));
        title = sharePrefence.getString(StringDecoder.decode(""));
        detail = sharePrefence.getString(StringDecoder.decode(""));
        ((FakeBoldTextView) findViewById(R.id.operation_title)).setText(title);
        WebView webView = (WebView) findViewById(R.id.operation_detail);
        String mimeType = StringDecoder.decode("");
        String encoding = StringDecoder.decode("");
        // With no base URL, the detail string is rendered as inline markup rather than loaded from
        // a page.
        webView.loadDataWithBaseURL(null, detail, mimeType, encoding, null);
        // Reports the same load to the Sensors Data analytics helper.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, detail, mimeType, encoding, null);
    }

    @Override
    protected void onDestroy() {
        // Clears the flag that showNoticeActivity set before starting this screen.
        DeviceActivateManager.getInstance().setActionDone(false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
