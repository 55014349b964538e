/*
 * Shows a timed browsing task: elapsed time out of a 20-second limit becomes a percentage for the
 * embedded WebTaskProgressView, whose completion callback marks the task completed. An award is
 * requested only when the task is both completed and started, by whichever of the progress
 * callback or resumeTask comes last. The response goes to NetCallbackHost.dispatch with an
 * AwardCallback and a DelayedRepostRunnable, and showAward reveals the coin reward, plays a scale
 * animation and shows a toast. restartTask resets the counter and flags, and pauseTask cancels the
 * bar animation and the pending networkRetryRunnable.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.xm.ark.R;
import com.xm.ark.adcore.web.net.Award;
import com.xm.ark.adcore.web.net.WebTaskNetController;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import com.solvotor.shortvideo.StringDecoder;

import unnamed.AwardLimitReporter;
import unnamed.NetCallbackHost;
import unnamed.ResponseConsumer;

/**
 * 任务进度条对应的View
 *
 */
public class WebTaskView extends ConstraintLayout {

    WebTaskProgressView         progressView;
    private TextView            descriptionText;
    ImageView                   redEnvelopeSmall;
    RelativeLayout              redEnvelopeBigParent;
    private GifImageView        starGifView;
    private TextView            rewardAmountText;
    private TextView            rewardItemText;
    private Group               rewardGroup;


    /**
     * The bar target reaches 100 when elapsedMillis reaches this 20 000 ms limit.
     */
    private static final long     TIME_LIMIT_MILLIS = TimeUnit.SECONDS.toMillis(20);
    private long                  elapsedMillis     = 0;
    /**
     * Set by the bar's completion callback, not by advanceTime, so it turns true only once the
     * animated bar nears 100; while true, advanceTime no longer raises progress.
     */
    private boolean               completed         = false;

    /**
     * Set once by resumeTask; restartTask does not clear it.
     */
    private boolean               started           = false;
    boolean                       stopped;
    /**
     * Set by networkRetryRunnable; the next advanceTime that finds a connection clears it and
     * requests the award again.
     */
    private boolean               waitingForNetwork = false;
    /**
     * Set only by showAward once a non-zero coin amount with a name is shown; blocks further award
     * requests until restartTask.
     */
    private boolean               awardShown = false;

    private WebTaskNetController  netController;

    public WebTaskView(Context context) {
        super(context);
        initView();
    }

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.scenesdk_web_activity_common_web_task_view_bg);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.scenesdk_web_activity_common_webview_task_view, this, true);
        descriptionText = findViewById(R.id.webview_task_view_description);
        progressView = findViewById(R.id.webview_task_view_proress_view);
        redEnvelopeBigParent = findViewById(R.id.webview_task_view_red_envelope_big_parent);
        rewardAmountText = findViewById(R.id.webview_task_view_rewardamount);
        rewardItemText = findViewById(R.id.webview_task_view_rewarditem);
        rewardGroup = findViewById(R.id.webview_task_view_gifview_group);
        starGifView = findViewById(R.id.webview_task_view_gifview);
        redEnvelopeSmall = findViewById(R.id.webview_task_view_red_envelope_small);
        netController = new WebTaskNetController(getContext());
        descriptionText.setText(Html.fromHtml(StringDecoder.decode("")));
        try {
            GifDrawable starGifDrawable = new GifDrawable(getResources(), R.mipmap.scenesdk_webview_task_view_star);
            starGifView.setImageDrawable(starGifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressView.setCompleRunnable(new Runnable() {
            @Override
            public void run() {
                onProgressComplete(WebTaskView.this);
            }
        });
        // Start with part of the time already elapsed
        elapsedMillis = 5000;
        // The 5000 ms already counted is 25% of the 20 000 ms limit; this animator runs 0 to 17
        // over 2 s and feeds each frame to AdvanceTimeListener.
        ValueAnimator animator = ObjectAnimator.ofFloat(0.0f, 17.0f);
        animator.setDuration(2 * 1000);
        animator.addUpdateListener(new AdvanceTimeListener(this));
        animator.start();
    }

    Runnable networkRetryRunnable = new Runnable() {
        @Override
        public void run() {
            waitingForNetwork = true;
        }
    };

    static void onProgressComplete(final WebTaskView webTaskView) {
        webTaskView.completed = true;
        // If resumeTask has not run yet, it makes the request itself when it does.
        if (webTaskView.started) {
            webTaskView.requestAward();
        }
    }

    private void requestAward() {
        // A response without coins leaves this false, so later calls still send requests.
        if (awardShown) {
            return;
        }
        final WebTaskView webTaskView = this;
        netController.post(netController.getTag(), StringDecoder.decode(""), Award.class, null, new ResponseConsumer() {
            public void accept(Object responseObject) {
                ((NetCallbackHost) responseObject).dispatch(
                        new AwardCallback(webTaskView), new DelayedRepostRunnable(webTaskView));
            }
        });
    }

    static void showAward(WebTaskView webTaskView, Award award) {
        // The report comes before the coin check, so it happens even when nothing is shown.
        if (award.isAwardMoreThanLimit()) {
            AwardLimitReporter.report();
        }
        int coinCount = award.getAwardCoin();
        String coinName = award.getCoinName();
        // Zero coins or an empty coin name shows nothing and leaves award requests open.
        if (coinCount != 0 && !TextUtils.isEmpty(coinName)) {
            webTaskView.awardShown = true;
            webTaskView.rewardGroup.setVisibility(View.VISIBLE);
            webTaskView.rewardAmountText.setText(String.format(Locale.CHINA, StringDecoder.decode(""), coinCount));
            webTaskView.rewardItemText.setText(coinName);
            // Drives WebTaskScaleListener from 0 to 1 over 500 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(500);
            animator.addUpdateListener(new WebTaskScaleListener(webTaskView));
            animator.start();
            ToastUtils.showSingleToast(webTaskView.getContext(),
                    String.format(Locale.CHINA, StringDecoder.decode(""),
                            coinCount, coinName));
        }
    }

    private void setProgress(int progress) {
        // Sets a new animated target; the bar moves toward it in rounds of up to 20 points.
        progressView.setProgressWithAnim(progress);
    }

    public void resumeTask() {
        // Only the first call has an effect; nothing shown here sets started back to false.
        if (!started) {
            started = true;
            if (completed) {
                requestAward();
            }
        }
    }

    /**
     * 新页面加载完成后重新开始计时
     */
    public void restartTask() {
        elapsedMillis = 0;
        completed = false;
        stopped = false;
        awardShown = false;
        if (rewardGroup != null) {
            rewardGroup.setVisibility(View.GONE);
        }
        // Set directly because the animation only adds positive steps and cannot lower
        // currentProgress.
        progressView.currentProgress = 0;
        setProgress(0);
    }

    public void pauseTask() {
        stopped = true;
        if (progressView != null) {
            progressView.cancelAnimation();
        }
        if (networkRetryRunnable != null) {
            removeCallbacks(networkRetryRunnable);
        }
    }

    public void advanceTime(long milliseconds) {
        // Checked before the completed test, so a pending retry runs even after completion.
        if (waitingForNetwork && NetUtil.isNetworkConnected(getContext())) {
            waitingForNetwork = false;
            requestAward();
        }
        if (!completed) {
            elapsedMillis += milliseconds;
            // Clamped so the percentage never passes 100; e.g. 19 000 plus 2 000 ms gives 20 000
            // and progress 100.
            if (elapsedMillis > TIME_LIMIT_MILLIS) {
                elapsedMillis = TIME_LIMIT_MILLIS;
            }
            double elapsedRate = elapsedMillis * 1.0 / TIME_LIMIT_MILLIS;
            // Truncated to an int: 7 500 ms gives a rate of 0.375 and progress 37.
            setProgress((int) (elapsedRate * 100));
        }
    }
}
