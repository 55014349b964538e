/*
 * Hosts a video player inside a container view. initView marks the view ready, wires a retry
 * button and refreshes the container, then starts the player either at once or after a 3 s delay,
 * depending on a boolean switch. The autoPlayPending flag limits the automatic start to one run.
 * viewReady, cleared in onDestroy, stops a delayed start after destruction. Visibility hints are
 * forwarded to the shared VideoPlayerEngine.
 */
package com.solvotor.shortvideo.module.video;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obrifen.server.ctsdeceit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.solvotor.shortvideo.databinding.FragmentKsReviewVideoBinding;
import com.solvotor.shortvideo.module.ab.CommonABTestManager;
import com.obraren.tool.base.fragment.AbstractFragment;
import com.obraren.videostream.VideoPlayerEngine;
import com.obraren.videostream.bean.VideoBean;

import unnamed.AdSwitchConfig;

public class KsReViewVideoFragment extends AbstractFragment {


    /**
     * True from initView until onDestroy; the delayed start checks it so the player is not
     * attached after the fragment is destroyed.
     */
    private boolean viewReady;
    /**
     * Starts true and is cleared after the first automatic initPlayer call, so neither the delayed
     * nor the immediate path attaches the player a second time.
     */
    private boolean autoPlayPending = true;

    /**
     * Registers a listener whose only action is to refresh the container when a video starts. It
     * then attaches the engine's player into the view with id m2 through the child fragment
     * manager, passing the A/B test value for key 191.
     */
    private void initPlayer(){
        VideoPlayerEngine.setVideoListListener(new VideoPlayerEngine.VideoListListener() {

            @Override
            public void onPageChanged(int position) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onVideoLoad(@NonNull VideoBean videoBean) {

            }

            @Override
            public void onVideoPlay(@NonNull VideoBean videoBean) {

            }

            @Override
            public void onVideoStart(@NonNull VideoBean videoBean) {
                ((FragmentKsReviewVideoBinding) binding).playerContainer.refresh();
            }

            @Override
            public void onVideoStop() {

            }
        });
        VideoPlayerEngine.attachFragment(getChildFragmentManager(), R.id.m2, CommonABTestManager.getAbTestValue(191));

    }

    @Override
    protected void initView() {
        viewReady = true;
        ((FragmentKsReviewVideoBinding) binding).playerContainer.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry path calls initPlayer directly, without checking or clearing
                // autoPlayPending.
                KsReViewVideoFragment.this.initPlayer();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ((FragmentKsReviewVideoBinding) binding).playerContainer.refresh();
        // Depending on the switch, the player is set up at once or after a 3 s delay.
        if (AdSwitchConfig.getBoolValue()) {
            // The no-argument Handler posts to the looper of the thread that runs initView.
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    if (KsReViewVideoFragment.this.viewReady && KsReViewVideoFragment.this.autoPlayPending) {
                        KsReViewVideoFragment.this.initPlayer();
                        KsReViewVideoFragment.this.autoPlayPending = false;
                    }
                }
            }, 3000L);
        } else if (autoPlayPending) {
            initPlayer();
            autoPlayPending = false;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ViewBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentKsReviewVideoBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewReady = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        
    }

    @Override
    public void onResume() {
        super.onResume();
        
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarding the hint to the engine is the only reaction to visibility changes here;
        // onPause and onResume add nothing beyond the superclass.
        VideoPlayerEngine.setUserVisible(isVisibleToUser);
        
    }
}
