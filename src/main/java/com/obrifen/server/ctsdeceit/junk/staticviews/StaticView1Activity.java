package com.obrifen.server.ctsdeceit.junk.staticviews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrifen.server.ctsdeceit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class StaticView1Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c1);
    }

    /**
     * The annotation marks this override for Sensors Data instrumentation, and the helper call
     * reports the intent that reused this instance.
     */
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
