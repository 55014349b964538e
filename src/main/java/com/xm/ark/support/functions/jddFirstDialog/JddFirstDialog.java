/*
 * Shows a reward dialog screen that takes a coin amount, a remaining time in milliseconds and an
 * ad path from its launch intent. It shows the coin count in a ticker, counts the time down once
 * per second and loads a banner ad through an AdWorker. Ad load failures, show failures and ad
 * closes hide the ad layout through setAdLayoutVisible. The more button turns the ad path into
 * JSON launch parameters for LaunchHelper. onDestroy releases the ad worker and cancels the timer.
 */
package com.xm.ark.support.functions.jddFirstDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.support.R;
import com.xm.ark.support.views.ticker.TickerView;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class JddFirstDialog extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the intent, or an empty SceneAdPath when the extra is absent; it is read by
     * onClick and goes into the ad request, so it is assigned before the AdWorker is built.
     */
    private SceneAdPath adPath;

    private CountDownTimer countDownTimer;

    /**
     * Countdown length in milliseconds from the intent; zero or a negative value means no timer is
     * started.
     */
    private long remainTime;

    /**
     * Created once in onCreate; onAdLoaded null-checks it before showing.
     */
    AdWorker adWorker;

    TextView countdownText;

    private TickerView tickerView;

    LinearLayout adLayout;

    static {
        StringDecoder.decode("");
    }

    /**
     * Intent extra keys shared by open and onCreate; both sides use these constants, or the extras
     * read back as their defaults.
     */
    public static final String USER_GET_COIN = StringDecoder.decode("");

    public static final String USER_TIME = StringDecoder.decode("");

    /**
     * Scene identifier sent together with adPath in the SceneAdRequest.
     */
    private static final String sceneId = StringDecoder.decode("");

    // 0 hides the ad layout, any other value shows it
    static void setAdLayoutVisible(final JddFirstDialog jddDialog, final int visible) {
        // Posting through runOnUiThread lets the ad listener callbacks call this on any thread
        // while the view change still runs on the UI thread.
        jddDialog.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible == 0) {
                    jddDialog.adLayout.setVisibility(View.GONE);
                } else {
                    jddDialog.adLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set because Android requires it when the context passed in is not
     * an Activity, such as an application context.
     */
    public static void open(Context context, int coin, long time, SceneAdPath adPath) {
        Intent intent = new Intent(context, JddFirstDialog.class);
        intent.putExtra(USER_GET_COIN, coin);
        intent.putExtra(USER_TIME, time);
        intent.putExtra(StringDecoder.decode(""), adPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Close only finishes the screen. More builds a JSON object with a fixed entry and a
        // nested object holding the ad path's activity entrance and source, then hands its string
        // form to LaunchHelper.
        if (view.getId() == R.id.sceneAdSdk_close) {
            finish();
        } else if (view.getId() == R.id.sceneAdSd_more_btn) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                JSONObject extra = new JSONObject();
                // Clicks are delivered only after onCreate returns, and by then adPath has been
                // assigned whenever the launch intent was present.
                extra.put(StringDecoder.decode(""), adPath.getActivityEntrance());
                extra.put(StringDecoder.decode(""), adPath.getActivitySource());
                jsonObject.put(StringDecoder.decode(""), extra);
                String launchTemplateParams = jsonObject.toString();
                int launchState = AdCoreConfig.launchState;
                LaunchHelper.launch(this, launchTemplateParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The tracking call runs for every click, close included.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdd_first_dialog);

        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);

        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);

        countdownText = findViewById(R.id.sceneadsdk_show_tip);

        //创建一个自定义字体对象,assets目录下的自定义的字体文件
        Typeface fontFace = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        //对TickerView设置字体
        tickerView.setTypeface(fontFace);

        // Replaces the unit shown in this label's text through RewardUnitUtils.
        RewardUnitUtils.replaceUnitInText((TextView) findViewById(R.id.general_winning_unit1));

        findViewById(R.id.sceneAdSdk_close).setOnClickListener(this);
        findViewById(R.id.sceneAdSd_more_btn).setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            int coin = intent.getIntExtra(USER_GET_COIN, 0);
            // If the coin extra is missing, the ticker shows 0.
            tickerView.setText(String.valueOf(coin));

            remainTime = intent.getLongExtra(USER_TIME, 0);
            if (remainTime > 0) {
                long currentTime = SystemClock.elapsedRealtime();
                // Counts down from remainTime and calls onTick about every 1000 ms.
                countDownTimer = new CountDownTimer(remainTime, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Example: 3,725,000 ms left gives 1 hour, then 62 minutes % 60 = 2, then
                        // 3725 seconds % 60 = 5, so the text shows 1, 2 and 5.
                        long hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                        long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                        countdownText.setText(String.format(Locale.CHINA, StringDecoder.decode(""), hour, minute, second));
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer.start();
            }
            // Falls back to a new SceneAdPath, so the ad request below gets a non-null path when
            // an intent exists.
            Parcelable parcelable = intent.getParcelableExtra(StringDecoder.decode(""));
            if (null != parcelable) {
                adPath = (SceneAdPath) parcelable;
            } else {
                adPath = new SceneAdPath();
            }
        } else {
            // finish() only schedules the close, so execution carries on into the ad setup below.
            finish();
        }

        //order ad
        if (adWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            // The banner is rendered into this container view.
            params.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            SceneAdRequest sceneAdParams = new SceneAdRequest(sceneId, adPath);
            // Load failure, show failure and close each hide the ad layout; a successful load
            // starts an asynchronous show.
            adWorker = new AdWorker(this, sceneAdParams, params, new AdEventListener() {
                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Passing 0 hides the ad layout, so an empty ad area is not left on screen.
                    setAdLayoutVisible(JddFirstDialog.this, 0);
                }

                @Override
                public void onAdFailed(String errMsg) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdLayoutVisible(JddFirstDialog.this, 0);
                }

                @Override
                public void onAdLoaded() {
                    if (null != adWorker) {
                        adWorker.showAdAsync(JddFirstDialog.this);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdLayoutVisible(JddFirstDialog.this, 0);
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onVideoFinish() {

                }

                @Override
                public void onStimulateSuccess() {

                }
            });
            // Starts loading the ad; its outcome arrives through the listener above.
            adWorker.requestNormalWithCallback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad and stops the timer, so onTick no longer writes to the text view of a
        // destroyed screen.
        if (adWorker != null) {
            adWorker.destroyAsync();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
