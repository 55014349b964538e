/*
 * Draggable floating coin badge that shows either the clicks used out of the daily maximum or a
 * countdown to the end of the day, and opens an ad transition when tapped. startListener fetches
 * the config; on a positive remaining count, setCurrentClickTimes marks the view started, reports
 * a show event, installs the drag helper and starts the countdown timer. After that,
 * remaining-count events from the default EventBus recompute clickTimes and hide the view once it
 * reaches maxClickTimes. The started, countEnough and timerCancelled flags are shared by the
 * visibility, reporting, timer and shake logic.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.view.DraggableTouchListener;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.JindouReminChangeEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

/**
 * 金豆浮窗（可拖动）
 */

public class JindouFloatView2 extends FrameLayout implements View.OnClickListener {

    /**
     * Decoded event names that reportEvent puts into its tracking payload for show, hide and
     * click.
     */
    private static final String showEventName = StringDecoder.decode("");
    private static final String hideEventName = StringDecoder.decode("");
    private static final String clickEventName = StringDecoder.decode("");

    /**
     * Set only by setCurrentClickTimes; until then events, reports, drag-helper setup on attach
     * and the shake are all skipped.
     */
    private boolean started;

    /**
     * Takes over touch handling to make the view draggable; its dismiss listener is wired to
     * onClick, which is how clicks reach this view once the plain click listener is cleared.
     */
    private DraggableTouchListener clickHelper;

    /**
     * 浮窗是否可展示（次数是否充足）
     */
    private boolean countEnough;

    private AppCompatTextView contentText;
    private View.OnClickListener clickListener;

    private SceneAdRequest adRequest;

    /**
     * 当前已点击次数
     */
    private int clickTimes;
    private int maxClickTimes;

    /**
     * 倒计时器（到当天23:59:59）
     */
    private CountDownTimer countDownTimer;

    /**
     * 定时抖动动画
     */
    private ObjectAnimator shakeAnimator;

    /**
     * Milliseconds left until the next shake, lowered by 1000 on each timer tick once started.
     */
    private int shakeCountdown;

    /**
     * 标志定时器是否取消（浮窗隐藏时取消）
     */
    private boolean timerCancelled;

    public JindouFloatView2(final Context context) {
        this(context, null);
    }

    public JindouFloatView2(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_jindou_floatwindow, this);
        // Builds the timer counting down to 23:59:59 today but does not start it;
        // setCurrentClickTimes or a later reattach starts it.
        this.startCountDown(Calendar.getInstance());
        this.shakeCountdown = 5000;
        this.timerCancelled = false;
    }

    /**
     * Writes clickTimes, a decoded separator and maxClickTimes into the text, e.g. 2 and 5 give 2,
     * separator, 5; at zero clicks it leaves the text alone, so the countdown written by onTick
     * stays visible.
     */
    private void refreshCountText() {
        // 点击次数为0时展示倒计时文案
        if (this.clickTimes > 0) {
            final StringBuilder builder = new StringBuilder();
            StringHelper.appendIntAndDecoded(builder, this.clickTimes, "");
            final String countString = builder.append(this.maxClickTimes).toString();
            this.contentText.setText(countString);
        }
    }

    /**
     * Sends nothing before start; a JSONException is only printed, and the event is still tracked,
     * possibly without the name.
     */
    private void reportEvent(final String eventName) {
        if (!this.started) {
            return;
        }
        final JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), eventName);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        StatisticsAgent.getInstance(this.getContext()).track(StringDecoder.decode(""), params);
    }

    public void addOnClickListener(final OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * @param event 金豆次数变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReminCountChange(final JindouReminChangeEvent event) {
        if (event == null) {
            return;
        }

        if (!this.started) {
            return;
        }
        // Example: maximum 5 and remaining 2 give clickTimes 3 and a refreshed count; remaining 0
        // gives 5 and hides the view; a remaining count above the maximum is clamped to 0 clicks.
        final int remainCount = event.getData().intValue();
        this.clickTimes = this.maxClickTimes - remainCount;
        if (this.clickTimes < 0) {
            this.clickTimes = 0;
        }
        if (this.clickTimes >= this.maxClickTimes) {
            // 次数用完则隐藏
            this.setVisibility(View.GONE);
        } else {
            this.refreshCountText();
        }
        // Runs after the count update so that setCountEnough sees the new clickTimes and keeps the
        // view hidden once the maximum is reached.
        this.setCountEnough(remainCount > 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.clickHelper == null && this.started) {
            this.setOnClickListener(null);
            this.clickHelper = new DraggableTouchListener(this);
            this.clickHelper.setDismissListener(this::onClick);
        }
        // Detaching cancels the timer, so a started view that has not been hidden rebuilds it from
        // the current time, giving the correct time left until midnight, and starts it again.
        if (this.started && !this.timerCancelled) {
            this.countDownTimer.cancel();
            this.startCountDown(Calendar.getInstance());
            this.countDownTimer.start();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        if (v == this) {
            Activity currentActivity = null;
            if (this.getContext() instanceof Activity) {
                currentActivity = (Activity) this.getContext();
            } else {
                currentActivity = AdCoreConfig.getCurrentActivity();
            }
            if (currentActivity != null) {
                final VideoAdTransitionBean transitionBean = new VideoAdTransitionBean();
                transitionBean.setAdRequest(this.adRequest);
                transitionBean.setCoin(JindouFloatController.getInstance().getCoin());
                VideoAdTransitionController.getIns().showTransitionIfNeed(this.getContext(), transitionBean, null);
            }
            // Each tap adds one and stores the new count as the view's tag before reporting and
            // calling the external listener; the text is not refreshed here.
            this.clickTimes += 1;
            v.setTag(this.clickTimes);
            this.reportEvent(clickEventName);
            if (this.clickListener != null) {
                this.clickListener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Stops the timer while off screen; onAttachedToWindow restarts it unless the view has
        // been hidden since start.
        this.countDownTimer.cancel();
        if (this.clickHelper != null) {
            this.clickHelper.release();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.setOnClickListener(this);
        this.setVisibility(GONE);
        this.contentText = this.findViewById(R.id.tv_content);
        //图片抖动动画
        this.shakeAnimator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), -10, 10);
        this.shakeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                JindouFloatView2.this.setRotation(0);
            }
        });
        this.shakeAnimator.setDuration(100);
        this.shakeAnimator.setRepeatCount(3);
        this.shakeAnimator.setRepeatMode(ValueAnimator.REVERSE);

    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Claims every touch for this view, so its children, such as the text, never receive
        // touches.
        return true;
    }

    @Override
    public void setVisibility(final int visibility) {
        if (visibility == View.VISIBLE && this.countEnough) {
            super.setVisibility(View.VISIBLE);
        } else {
            // 开始监听后首次隐藏时取消定时器并上报
            if (this.started && !this.timerCancelled) {
                // timerCancelled is never cleared, so after the first hide the timer stays off,
                // even across a reattach.
                this.timerCancelled = true;
                this.countDownTimer.cancel();
                this.reportEvent(hideEventName);
            }
            super.setVisibility(View.GONE);
        }
    }

    /**
     * 开始监听剩余次数变化
     */
    public void startListener(final SceneAdPath path) {
        // Does not enable event handling by itself; started is set only after a successful fetch
        // that reports a positive remaining count.
        this.adRequest = new SceneAdRequest(StringDecoder.decode(""), path);
        //调用接口获取次数
        JindouFloatController.getInstance().getConfig(new ICommonRequestListener<JindouFloatConfig>() {
            @Override
            public void onFail(final String errString) {

            }

            @Override
            public void onSuccess(final JindouFloatConfig data) {
                //通过接口获取剩余次数，有剩余次数则展示
                if (data != null) {
                    JindouFloatView2.this.maxClickTimes = data.getConfig();
                    if (data.getRemain() > 0) {
                        // setCountEnough runs while started is still false, so its maximum check
                        // is skipped and the view shows; setCurrentClickTimes then applies that
                        // check, e.g. config 5 and remain 3 give 2 clicks and the view stays,
                        // while config 0 and remain 2 give 0 clicks, which is not below 0, so it
                        // hides.
                        JindouFloatView2.this.setCountEnough(true);
                        JindouFloatView2.this.setCurrentClickTimes(remainingClicks(JindouFloatView2.this, data.getRemain()));
                    }
                }
            }
        });
    }

    /**
     * 设置当前的点击次数
     */
    private void setCurrentClickTimes(final int times) {
        // Marked started first, so that the hide path below cancels the timer and reports the
        // hide, and the show report is not suppressed.
        this.started = true;
        this.clickTimes = times;
        //超过设置好的最大次数就不显示了
        if (this.clickTimes >= this.maxClickTimes) {
            this.setVisibility(View.GONE);
            return;
        }

        // 上报展示
        this.reportEvent(showEventName);

        // 可拖动监听处理
        if (this.clickHelper == null) {
            this.setOnClickListener(null);
            this.clickHelper = new DraggableTouchListener(this);
            this.clickHelper.setDismissListener(this::onClick);
        }
        this.refreshCountText();
        // 启动
        this.countDownTimer.start();
    }

    /**
     * 当前的点击次数
     */
    private static int remainingClicks(final JindouFloatView2 view, final int apiRemainTimes) {
        // Clicks used equal the maximum minus the remaining count, never below 0: max 5 and remain
        // 7 give 0.
        int clickTimes = view.maxClickTimes - apiRemainTimes;
        if (clickTimes < 0) {
            clickTimes = 0;
        }
        return clickTimes;
    }

    /**
     * @param countEnough 剩余次数是否充足；已开始监听且点击次数达到最大次数时始终隐藏
     */
    private void setCountEnough(final boolean countEnough) {
        this.countEnough = countEnough;
        if (this.started && this.clickTimes >= this.maxClickTimes) {
            this.countEnough = false;
            this.setVisibility(View.GONE);
            return;
        }
        if (countEnough) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * 格式化显示时间位数据用
     */
    static String formatTimeUnit(final JindouFloatView2 view, final int unit) {
        // Single-digit values get a decoded prefix; values of 10 and above are plain digits.
        return unit < 10 ? StringDecoder.decode("") + unit : String.valueOf(unit);
    }

    /**
     * 创建倒计时器，倒计时到当天23:59:59
     */
    private void startCountDown(final Calendar now) {
        now.set(Calendar.HOUR_OF_DAY, 23);
        now.set(Calendar.MINUTE, 59);
        now.set(Calendar.SECOND, 59);
        final Calendar future = Calendar.getInstance();
        // Milliseconds from now until 23:59:59 today, about 3599000 at 23:00:00; the timer ticks
        // once a second.
        final long restMills = now.getTimeInMillis() - future.getTimeInMillis();

        //显示时间
        this.countDownTimer = new CountDownTimer(restMills, 1000) {
            @Override
            public void onFinish() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                final Calendar now = Calendar.getInstance();
                // 当天已到23:59:59，按下一秒所在的那天重新倒计时
                now.add(Calendar.SECOND, 1);
                JindouFloatView2.this.startCountDown(now);
                JindouFloatView2.this.countDownTimer.start();
            }

            @Override
            public void onTick(final long millisUntilFinished) {
                // Splits whole seconds into hours, minutes and seconds: 3725000 ms is 3725 s,
                // giving 1 h, 2 min and 5 s, joined with decoded separators.
                final int secondsLeft = (int) (millisUntilFinished / 1000);
                final int hour = secondsLeft / 3600;
                final int minute = (secondsLeft - hour * 3600) / 60;
                final int second = secondsLeft - hour * 3600 - minute * 60;
                final StringBuilder builder = new StringBuilder();
                StringHelper.appendDecodedPair(builder, formatTimeUnit(JindouFloatView2.this, hour), "");
                StringHelper.appendDecodedPair(builder, formatTimeUnit(JindouFloatView2.this, minute), "");
                final String timeString = builder
                        .append(formatTimeUnit(JindouFloatView2.this, second))
                        .toString();
                // The countdown text is shown only before the first click; after that,
                // refreshCountText owns the text.
                if (JindouFloatView2.this.clickTimes == 0) {
                    JindouFloatView2.this.contentText.setText(timeString);
                }
                //开始监听后才定时抖一下
                if (!JindouFloatView2.this.started) {
                    return;
                }
                //定时抖一下
                JindouFloatView2.this.shakeCountdown -= 1000;
                // Starting at 5000 and dropping 1000 per tick, the value reaches 0 exactly on
                // every fifth tick after start, which triggers one shake and a reset.
                if (JindouFloatView2.this.shakeCountdown != 0) {
                    return;
                }
                JindouFloatView2.this.shakeCountdown = 5000;
                JindouFloatView2.this.shakeAnimator.start();
            }
        };
    }

}
