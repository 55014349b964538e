/*
 * Shows a fixed coin image that stays hidden until a config fetch or a remaining-count event says
 * uses are left, and opens an ad transition when tapped. startListener must run first: it builds
 * the ad request used by clicks, turns on event handling and asks the controller for the config.
 * While attached, the view is registered on the default EventBus, so remaining-count events
 * delivered on the main thread can show or hide it. Every visibility change passes through the
 * setVisibility override, which is gated by countEnough.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.JindouReminChangeEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;
import com.solvotor.shortvideo.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 金豆浮窗
 */

public class JindouFloatView extends AppCompatImageView implements View.OnClickListener {


    /**
     * Built in startListener; a click before that puts a null request into the transition bean.
     */
    private SceneAdRequest adRequest;

    /**
     * 是否已开始监听次数变化
     */
    private boolean listening;

    /**
     * false  代表次数用完
     * true  代表次数充足
     */
    private boolean countEnough;

    public JindouFloatView(final Context context) {
        this(context, null);
    }

    public JindouFloatView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        this.setImageResource(R.mipmap.scenesdk_jindou_float_img);
        this.setOnClickListener(this);
        // Starts hidden, and since countEnough is still false, a later VISIBLE request from
        // outside also stays GONE until a positive count arrives.
        this.setVisibility(GONE);
    }

    /**
     * Stores the flag first so that the setVisibility override sees the new value when it decides.
     */
    private void setCountEnough(final boolean countEnough) {
        this.countEnough = countEnough;
        if (countEnough) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * @param event 金豆次数变化，剩余次数大于0代表次数充足
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReminCountChange(final JindouReminChangeEvent event) {
        if (event == null) {
            return;
        }
        // Events that arrive before startListener are dropped; after it, remaining 3 shows the
        // view and remaining 0 hides it.
        if (!this.listening) {
            return;
        }
        this.setCountEnough(event.getData().intValue() > 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        if (v == this) {
            Activity currentActivity = null;
            // Uses the view's own context when it is an Activity, otherwise the activity the ad
            // core reports as current; the transition is skipped only when neither exists.
            if (this.getContext() instanceof Activity) {
                currentActivity = (Activity) this.getContext();
            } else {
                currentActivity = AdCoreConfig.getCurrentActivity();
            }
            if (currentActivity != null) {
                final VideoAdTransitionBean transitionBean = new VideoAdTransitionBean();
                transitionBean.setAdRequest(this.adRequest);
                // The coin amount shown in the transition comes from the controller, not from this
                // view.
                transitionBean.setCoin(JindouFloatController.getInstance().getCoin());
                VideoAdTransitionController.getIns().showTransitionIfNeed(this.getContext(), transitionBean, null);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setVisibility(final int visibility) {
        // Any request other than VISIBLE, including INVISIBLE, becomes GONE, and VISIBLE is
        // honoured only while countEnough is true.
        if (visibility == View.VISIBLE && this.countEnough) {
            super.setVisibility(View.VISIBLE);
        } else {
            super.setVisibility(View.GONE);
        }
    }

    /**
     * 开始监听剩余次数变化
     */
    public void startListener(final SceneAdPath path) {
        this.adRequest = new SceneAdRequest(StringDecoder.decode(""), path);
        this.listening = true;
        //调用接口获取次数
        JindouFloatController.getInstance().getConfig(new ICommonRequestListener<JindouFloatConfig>() {
            @Override
            public void onFail(final String errString) {

            }

            @Override
            public void onSuccess(final JindouFloatConfig data) {
                //通过接口获取剩余次数，有剩余次数则展示
                if (data != null && data.getRemain() > 0) {
                    JindouFloatView.this.setCountEnough(true);
                }
            }
        });
    }

}
