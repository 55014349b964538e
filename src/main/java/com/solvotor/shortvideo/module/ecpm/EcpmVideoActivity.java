/*
 * Runs a reward video ad and then, when remote config allows, a banner page with a countdown,
 * ending with an ecpm report. onCreate requests the video through adWorker with EcpmAdListener. It
 * also fetches the config that sets the static adEnabled and configLoaded flags, until one fetch
 * succeeds in the process. When the video closes, showAdPage shows the banner if it has loaded, or
 * else plays a looping loading animation with a 15 s timeout. The countdown's end, a banner close
 * or show failure, a banner load failure after the close, and the timeout all call
 * reportEcpmAndFinish.
 */
package com.solvotor.shortvideo.module.ecpm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.obrifen.server.ctsdeceit.R;
import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.application.YourApplication;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.ThreadUtils2;

import unnamed.AdEventCallback;

public class EcpmVideoActivity extends AppCompatActivity {
    String videoId;
    AdEventCallback adStatsReporter;
    AdWorker adWorker;
    private AdWorker bannerAdWorker;
    private ViewGroup bannerContainer;
    /**
     * Written by the banner listener and read by showAdPage to choose between showing now and
     * waiting.
     */
    private boolean adLoaded;
    private boolean adFailed;

    private TextView countdownText;
    private ImageView countdownImage;
    private TextView titleView;
    private LottieAnimationView loadingAnimation;

    /**
     * Decremented on each tick. The label shows it while it is positive, and after that the tick
     * swaps in the image and the new title.
     */
    private int remainingSeconds = 3;
    /**
     * 5000 ms in total, with 1500 ms ticks. Ticks and onFinish both return early once the views
     * are gone or the activity is ending, so a closing screen does not start another report from
     * here.
     */
    private CountDownTimer countdownTimer = new CountDownTimer(5000, 1500) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (countdownText == null || isDestroyed() || isFinishing()) return;
            if (remainingSeconds > 0) {
                countdownText.setText(String.format(StringDecoder.decode(""), remainingSeconds));
            } else {
                countdownImage.setImageResource(R.drawable.vf);
                countdownText.setVisibility(View.GONE);
                titleView.setText(StringDecoder.decode(""));
            }
            remainingSeconds--;
        }

        @Override
        public void onFinish() {
            if (isDestroyed() || isFinishing() || countdownText == null) return;
            reportEcpmAndFinish(EcpmVideoActivity.this);
        }
    };

    boolean adClosed;
    String sceneKey;
    int rewardCountKey = 5;
    String playCountKey = StringDecoder.decode("");
    /**
     * Posted for 15 s by showAdPage while waiting for the banner. The banner's load callback, or
     * its failure callback after the video closed, cancels it. Otherwise it reports and ends the
     * wait.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            reportEcpmAndFinish(EcpmVideoActivity.this);
        }
    };

    EcpmCallbackBean ecpmReport = new EcpmCallbackBean();
    VideoEncryptBean adRecord = new VideoEncryptBean();
    String adSceneId = StringDecoder.decode("");

    // Set once the remote config has been fetched; adEnabled decides whether the banner page follows the video.
    static boolean adEnabled;
    static boolean configLoaded;

    static {
        StringDecoder.decode("");
    }

    /**
     * Destroys any earlier banner worker first, which lets showAdPage call this again after a
     * failure. Results land in adLoaded and adFailed. If the video has already closed, a load
     * shows the banner and starts the countdown at once, and a failure reports immediately. Both
     * cancel the timeout.
     */
    final void loadBannerAd() {
        if (bannerAdWorker != null) {
            bannerAdWorker.destroyAsync();
        }

        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(bannerContainer);
        bannerAdWorker = new AdWorker(this, new SceneAdRequest(adSceneId), params, null);

        bannerAdWorker.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;
                ThreadUtils2.cancelMainCallback(timeoutTask);
                if (adClosed && bannerAdWorker != null) {
                    loadingAnimation.cancelAnimation();
                    findViewById(R.id.nv).setVisibility(View.GONE);
                    findViewById(R.id.cr).setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    findViewById(R.id.nt).setVisibility(View.VISIBLE);
                    bannerAdWorker.showAdAsync(EcpmVideoActivity.this);
                    countdownTimer.start();
                }
            }

            @Override
            public void onAdFailed(String error) {
                adFailed = true;
                if (adClosed) {
                    ThreadUtils2.cancelMainCallback(timeoutTask);
                    reportEcpmAndFinish(EcpmVideoActivity.this);
                }
            }

            @Override
            public void onAdClosed() {
                reportEcpmAndFinish(EcpmVideoActivity.this);
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                reportEcpmAndFinish(EcpmVideoActivity.this);
            }
        });
        bannerAdWorker.requestNormalWithCallback();
    }

    /**
     * Called when the video closes. Example: the banner is still loading, so the animation plays
     * and the timeout is posted. If the banner loads at 4 s, the listener cancels the timeout and
     * shows it. If nothing arrives by 15 s, the timeout reports.
     */
    static void showAdPage(EcpmVideoActivity activity) {
        if (activity.adLoaded) {
            activity.findViewById(R.id.cr).setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            activity.findViewById(R.id.nt).setVisibility(View.VISIBLE);
            activity.bannerAdWorker.showAdAsync(activity);
            activity.countdownTimer.start();
        } else {
            if (activity.adFailed) {
                activity.loadBannerAd();
            }
            activity.findViewById(R.id.nv).setVisibility(View.VISIBLE);
            activity.loadingAnimation.setAnimation(StringDecoder.decode(""));
            activity.loadingAnimation.setRepeatCount(LottieDrawable.INFINITE);
            activity.loadingAnimation.setRepeatMode(LottieDrawable.RESTART);
            activity.loadingAnimation.playAnimation();
            ThreadUtils2.runOnMainDelayed(activity.timeoutTask, 15000);
        }
    }

    static void reportEcpmAndFinish(EcpmVideoActivity activity) {
        // The ad's ecpm wins unless the report already holds a higher value: a stored 12.0 against
        // an ad ecpm of 30.0 becomes 30.0, while a stored 50.0 is kept. Either way the report
        // request is sent, and its result goes to EcpmResponseHandler.
        if (activity.adWorker != null && activity.adWorker.getAdInfo() != null &&
                activity.ecpmReport.getEcpm() <= activity.adWorker.getAdInfo().getEcpm()) {
            activity.ecpmReport.setEcpm(activity.adWorker.getAdInfo().getEcpm());
            activity.adRecord.setSourceId(activity.adWorker.getAdInfo().getSourceId());
            activity.adRecord.setEcpmSuccess(true);
        }
        YourApplication.requireInstance().getApplicationContext();
        NetworkClient.newRequest(StringDecoder.decode("")).execute(new EcpmResponseHandler(activity));
    }

    public static void startActivity(Context context, String videoId) {
        Intent intent = new Intent(context, EcpmVideoActivity.class);
        intent.putExtra(StringDecoder.decode(""), videoId);
        context.startActivity(intent);
    }

    /**
     * Empty override: back presses are swallowed, so the user cannot leave this screen with the
     * back key.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e0);

        videoId = getIntent().getStringExtra(StringDecoder.decode(""));
        adRecord.setAdId(videoId);
        adStatsReporter = ProviderRouter.getInstance().getDiProvider().getAdStatsReporter();

        bannerContainer = findViewById(com.xm.ark.support.R.id.fl_ad_container);
        titleView = findViewById(iwangzha.com.novel.R.id.tv_title);
        countdownText = findViewById(R.id.asw);
        loadingAnimation = findViewById(R.id.a__);
        countdownImage = findViewById(R.id.pb);

        // A fresh activity always has a null worker here. The video request follows at once, and
        // EcpmAdListener receives its events.
        if (adWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(bannerContainer);
            adWorker = new AdWorker(this, new SceneAdRequest(videoId), params, new EcpmAdListener(this));
        }
        adWorker.requestNormalWithCallback();

        // The config is fetched until a response succeeds. After that, later activities in the
        // same process reuse the static flags and load the banner directly when it is enabled.
        if (!configLoaded) {
            getApplicationContext();
            NetworkClient.newRequest(StringDecoder.decode("")).execute(new EcpmConfigResponse(this));
        } else if (adEnabled) {
            loadBannerAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both workers are released here, including a banner worker created by a reload.
        if (adWorker != null) {
            adWorker.destroyAsync();
        }
        if (bannerAdWorker != null) {
            bannerAdWorker.destroyAsync();
        }
    }
}
