/*
 * Activity that shows one fixed layout when created, and hands each new intent delivered to an
 * already running instance to the Sensors Data push tracking helper.
 */
package com.obrifen.server.ctsdeceit.junk.yjbiak10;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrifen.server.ctsdeceit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class Aplmmd3Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base call must come first, since Android throws SuperNotCalledException when
        // onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.he);
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() keeps returning the launching intent afterward, because setIntent is never
        // called here.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
