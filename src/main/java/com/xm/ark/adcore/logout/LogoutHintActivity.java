/*
 * Full-screen hint shown while the app is in logout mode, built from three overlaid panels:
 * pending logout, logged out, and cancel confirm. onCreate reads a saved logout flag and time from
 * shared preferences to choose which status panel to show, and fills that panel's description with
 * the formatted time. The buttons switch between the pending and confirm panels, exit through the
 * two exit listeners, or start the cancel request through LogoutConfirmClickListener, whose
 * success listener finishes this activity. Back presses are ignored.
 */
package com.xm.ark.adcore.logout;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.TextViewUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.DateFormatUtil;

public class LogoutHintActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_FLAG = DEFAULT_STATE;
    /**
     * The panel views are kept as fields so the button lambdas can still change their visibility
     * after onCreate returns.
     */
    private View LoggingOut;
    private View LoggedOut;
    private View CancelConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_hint_sceneadsdk);

        LoggingOut = findViewById(R.id.view_logouting);
        LoggedOut = findViewById(R.id.view_logouted);
        CancelConfirm = findViewById(R.id.view_cancel_confirm);

        TextView tvLoggintTitle = findViewById(R.id.tv_logouting_title);
        TextView tvLoggedOutTitle = findViewById(R.id.tv_logouted_title);

        // Under the InfoClear style, the title and cancel-description texts are replaced; with any
        // other style the layout's own text stays.
        if (AdCoreConfig.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            // 文案修改
            tvLoggintTitle.setText(StringDecoder.decode(""));
            tvLoggedOutTitle.setText(StringDecoder.decode(""));
            TextView tvCancelDesc = findViewById(R.id.tv_cancel_desc);
            tvCancelDesc.setText(StringDecoder.decode(""));
            TextViewUtils.setTextMedium(tvCancelDesc);
        }

        // Both titles and the confirm title are set to medium weight for every style, while the
        // cancel description gets it only under InfoClear.
        TextViewUtils.setTextMedium(tvLoggintTitle);
        TextViewUtils.setTextMedium(tvLoggedOutTitle);
        TextViewUtils.setTextMedium((TextView) findViewById(R.id.tv_cancel_confirm_title));

        findViewById(R.id.btn_logouting_exit).setOnClickListener(new ExitClickListener(this));

        TextView btnCancelLogout = (TextView) findViewById(R.id.btn_logouting_cancel);
        if (AdCoreConfig.getLogoutUiStyle() == LogoutUiStyle.InfoClear){
            btnCancelLogout.setText(StringDecoder.decode(""));
        }
        // Cancel hides the pending panel and shows the confirm panel. INVISIBLE keeps the hidden
        // panel's layout space, so the two panels can share one area without a relayout.
        btnCancelLogout.setOnClickListener(view -> {
            LoggingOut.setVisibility(View.INVISIBLE);
            CancelConfirm.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Backing out of the confirm panel restores the pending panel, so the user can switch
        // between the two any number of times before deciding.
        findViewById(R.id.btn_cancel_cancel).setOnClickListener(view -> {
            LoggingOut.setVisibility(View.VISIBLE);
            CancelConfirm.setVisibility(View.INVISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        findViewById(R.id.btn_cancel_ok).setOnClickListener(new LogoutConfirmClickListener(this));

        findViewById(R.id.btn_logouted_exit).setOnClickListener(new LoggedOutExitClickListener(this));

        // The preference file and keys are decoded strings. The flag defaults to false when it is
        // missing, so a device with no saved record is shown the logged-out panel.
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(AdCoreConfig.getApplication(), StringDecoder.decode(""));
        boolean logout = sharePrefenceUtils.getBoolean(StringDecoder.decode(""), false);
        long time = sharePrefenceUtils.getLong(StringDecoder.decode(""));

        // Only one of the two status panels is made visible here; the confirm panel can only be
        // reached from the pending panel's cancel button.
        if (logout) {
            LoggingOut.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(StringDecoder.decode(""));
            // The saved time is formatted by DateFormatUtil and placed after a decoded prefix. It
            // is followed by two decoded lines that differ only by style.
            stringBuffer.append(DateFormatUtil.formatTime(time, StringDecoder.decode("")));
            if (AdCoreConfig.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append("\n");
                stringBuffer.append(StringDecoder.decode(""));
            } else {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append("\n");
                stringBuffer.append(StringDecoder.decode(""));
            }
            ((TextView) findViewById(R.id.tv_logouting_desc)).setText(stringBuffer);
        } else {
            LoggedOut.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            // The logged-out description stays on a single line: a decoded prefix, the formatted
            // time, and a suffix that depends on the style.
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(DateFormatUtil.formatTime(time, StringDecoder.decode("")));
            if (AdCoreConfig.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                stringBuffer.append(StringDecoder.decode(""));
            } else {
                stringBuffer.append(StringDecoder.decode(""));
            }
            ((TextView) findViewById(R.id.tv_logouted_desc)).setText(stringBuffer);
        }
    }

    /**
     * Left empty so the back key cannot dismiss the hint. The screen closes only through an exit
     * button or a successful cancel request.
     */
    @Override
    public void onBackPressed() {
    }

}
