/*
 * Screen that lists items to add in a ListView backed by FastAddAdapter. Add clicks on an item go
 * to LoveVideoFastAddListener, and the back icon closes the screen through LoveVideoFastAddAct$2.
 * New intents are passed to the push tracking helper.
 */
package com.solvotor.shortvideo.module.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrifen.server.ctsdeceit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.solvotor.shortvideo.module.browser.adapter.FastAddAdapter;

public class LoveVideoFastAddAct extends Activity {
    @BindView(R.id.ld)
    ListView listView;
    @BindView(R.id.r1)
    ImageView ivIcanBack;
    @BindView(R.id.af6)
    TextView searchText;

    private FastAddAdapter adapter;

    @Override
    protected void onCreate( @Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai);
        // Must follow setContentView so the bound views exist; the fields are used right below.
        ButterKnife.bind(LoveVideoFastAddAct.this, getWindow().getDecorView());
        searchText.setText(getResources().getString(R.string.c6));
        adapter = new FastAddAdapter(LoveVideoFastAddAct.this, R.layout.k9);
        // The listener gets this activity so it can act on the screen when an item's add control
        // is clicked.
        adapter.setOnItemAddClickListener(new LoveVideoFastAddListener(this));
        ivIcanBack.setOnClickListener(new LoveVideoFastAddAct$2(this));
        listView.setAdapter(adapter);

    }
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reports intents delivered to an already running instance to the push tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
