/*
 * Click handler for the text link that GeneralWinningDialog shows to new users on channels 14000
 * through 14499. It builds a launch string by replacing a decoded placeholder in a decoded
 * template with a decoded prefix plus the current channel. It hands that string to LaunchHelper
 * with the application context and reports the click to the Sensors helper.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.solvotor.shortvideo.StringDecoder;

class UserPrivateClickListener implements View.OnClickListener {
    final GeneralWinningDialog dialog;

    UserPrivateClickListener(GeneralWinningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        String  goBack= StringDecoder.decode("")+AdCoreConfig.getChannel();
        String text = StringDecoder.decode("");
        text = text.replace(StringDecoder.decode(""), goBack);
        LaunchHelper.launch(dialog.getApplicationContext(),text);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
