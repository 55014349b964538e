/*
 * Activity that hosts a SceneSdkSignFragment. It styles the status bar, reads an optional
 * SceneAdPath from the intent extras and sets up the action bar. It then adds the fragment,
 * configured with that path and the start-from extra, to the container.
 */
package com.xm.ark.support.functions.sign_fuli;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentTransaction;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.sign_fuli.fragment.SceneSdkSignFragment;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;
import com.solvotor.shortvideo.StringDecoder;

public class SceneSdkSignFuliActivity extends BaseActivity {
    private static final String actionBarTitle = StringDecoder.decode("");
    /**
     * Not null once onCreate has handled the extras. A new empty SceneAdPath is used when the
     * intent carries none.
     */
    private SceneAdPath adPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, Color.WHITE, Color.parseColor(StringDecoder.decode("")));
        setContentView(R.layout.activity_scene_sdk_sign_fuli);
        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            Parcelable parcelable = intentExtras.getParcelable(StringDecoder.decode(""));
            // The instanceof check also rejects null and parcelables of other types. In those
            // cases adPath stays null for the fallback below.
            if (parcelable instanceof SceneAdPath) {
                this.adPath = (SceneAdPath) parcelable;
            }
        }
        if (this.adPath == null) {
            this.adPath = new SceneAdPath();
        }
        // The activity source is set on whichever path was chosen, so a path passed in through the
        // intent is modified too.
        this.adPath.setActivitySource(StringDecoder.decode(""));
        // Sizes the sign_fuli_fade_status view to the status bar height.
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), findViewById(R.id.sign_fuli_fade_status));
        CommonActionBar sceneSdkSignfuli_whole_actionBar = (CommonActionBar) findViewById(R.id.sign_fuli_actionbar);
        sceneSdkSignfuli_whole_actionBar.setTitle(actionBarTitle);
        sceneSdkSignfuli_whole_actionBar.setBackButtonOnClickListener(new BackClickListener(this));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SceneSdkSignFragment sign_fuliFragment = SceneSdkSignFragment.newInstance();
        sign_fuliFragment.setIsHideStatusBar(false);
        // When the extra is absent, getStringExtra returns null, and that null is passed on to the
        // fragment unchanged.
        sign_fuliFragment.setStartFrom(getIntent() != null ? getIntent().getStringExtra(StringDecoder.decode("")) : "");
        sign_fuliFragment.setAdPath(this.adPath);
        transaction.add(R.id.sign_fuli_container, sign_fuliFragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved. The
        // addition can then be missing if the activity is restored from that saved state.
        transaction.commitAllowingStateLoss();
    }
}
