package com.obrifen.server.ctsdeceit.junk.staticscreens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrifen.server.ctsdeceit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class StaticScreen0Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bw);
    }

    /**
     * A reused instance lands here instead of onCreate, so the layout is not set again; only the
     * helper sees the intent.
     */
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
