/*
 * Hosts one XiaomanFragment chosen from the launching intent: a string extra becomes a scene id
 * handed to SceneFragmentFactory, otherwise a serializable extra is wrapped as the arguments of a
 * new SceneXiaomanFragment. The activity registers itself as the fragment's XiaomanExtra, so the
 * fragment can close the activity and set the action bar title. Back presses go to the fragment
 * first, and destruction is forwarded to it before the activity's own teardown.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.content.SceneFragmentFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.base.views.base.BaseActivity;
import com.xm.ark.content.R;
import com.xm.ark.widget.CommonActionBar;
import com.solvotor.shortvideo.StringDecoder;

import java.io.Serializable;

public final class SceneXiaomanActivity extends BaseActivity implements XiaomanExtra {
    private CommonActionBar actionBar;
    private XiaomanFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_sdk_activity_xiaoman);

        actionBar = findViewById(R.id.content_sdk_xiaoman_layout_actionbar);
        // Routes through onBackPressed rather than finish() so the fragment still gets the first
        // chance to consume the press.
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        Intent intent = getIntent();

        if (intent != null && intent.hasExtra(StringDecoder.decode(""))) {
            String sceneId = intent.getStringExtra(StringDecoder.decode(""));
            SceneFragmentFactory factory = new SceneFragmentFactory(sceneId);
            fragment = factory.getFragment();
        } else if (intent != null && intent.hasExtra(StringDecoder.decode(""))) {
            Serializable serializable = intent.getSerializableExtra(StringDecoder.decode(""));
            SceneXiaomanFragment sceneFragment = new SceneXiaomanFragment();

            Bundle arguments = new Bundle();
            arguments.putSerializable(StringDecoder.decode(""), serializable);
            sceneFragment.setArguments(arguments);
            fragment = sceneFragment;
        }

        // When neither extra is present, fragment stays null and the content container stays
        // empty; the lifecycle methods below null-check it for that case.
        if (fragment != null) {
            fragment.setExtraFunction(this);
            // commitAllowingStateLoss avoids an exception if the activity's state has already been
            // saved when the transaction is committed.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_sdk_scene_xiaoman_layout_content, fragment.getNativeFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            // A true result means the fragment handled the press itself, for example by navigating
            // inside its content, so the activity stays open.
            if (fragment.backPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (fragment != null) {
            fragment.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onFinishActivity() {
        finish();
    }

    @Override
    public void onReceivedTitle(String title) {
        // Null or empty titles are ignored, so the bar keeps its previous title.
        if (actionBar != null && !TextUtils.isEmpty(title)) {
            actionBar.setTitle(title);
        }
    }
}
