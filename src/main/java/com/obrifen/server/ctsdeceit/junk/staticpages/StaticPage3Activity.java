package com.obrifen.server.ctsdeceit.junk.staticpages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrifen.server.ctsdeceit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class StaticPage3Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br);
    }

    /**
     * super.onNewIntent runs first, then the helper gets the new intent; nothing here calls
     * setIntent, so getIntent() keeps the original.
     */
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
