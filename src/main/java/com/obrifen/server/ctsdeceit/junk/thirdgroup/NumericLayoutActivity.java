/*
 * Shows a layout chosen by a numeric resource id rather than an R constant, and keeps no state.
 * Redelivered intents go to the Sensors Analytics push helper.
 */
package com.obrifen.server.ctsdeceit.junk.thirdgroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NumericLayoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The numeric id must match a layout in the built resource table; if it does not,
        // inflation throws Resources.NotFoundException here.
        super.onCreate(savedInstanceState);
        // Layout resource given by its raw id.
        setContentView(2131558562);
    }
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
