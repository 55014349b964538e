/*
 * Shows a list screen. onCreate sets the content view, then has ButterKnife fill searchText and
 * listView from the decor view. It then sets searchText's text from a string resource and attaches
 * a FastAddAdapter. The adapter's add-click events go to a FastAddResultListener built with this
 * activity.
 */
package com.solvotor.shortvideo.module.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrifen.server.ctsdeceit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.solvotor.shortvideo.module.browser.adapter.FastAddAdapter;

/**
 * 快捷设置活动
 */
public class FastAddActivity extends Activity {
    private FastAddAdapter adapter;
    @BindView(R.id.af6)
    TextView searchText;
    @BindView(R.id.ld)
    ListView listView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa);
        // Must follow setContentView, since the bind looks up views in the inflated layout;
        // searchText and listView stay null until it runs.
        ButterKnife.bind(this, getWindow().getDecorView());
        searchText.setText(getResources().getString(R.string.c6));
        adapter = new FastAddAdapter(this, R.layout.d9);
        adapter.setOnItemAddClickListener(new FastAddResultListener(this));
        listView.setAdapter(adapter);
    }

    @SensorsDataInstrumented
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
