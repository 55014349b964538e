package com.obrifen.server.ctsdeceit.junk.staticpages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrifen.server.ctsdeceit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class StaticPage0Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bt);
    }

    /**
     * Only fires for intents delivered to an already running instance; a fresh launch goes through
     * onCreate and never reaches this helper.
     */
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
