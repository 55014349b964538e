/*
 * Shows a sign-in reward screen as an activity. It reads a sign-in bean from the launch intent,
 * then draws the reward ticker, a seven-day progress row and a day-seven gift, and requests a
 * reward ad, a banner ad and a close ad. When the bean asks for doubling, the reward ad backs the
 * double button. When that reward finishes, the controller is asked to double, and the answer
 * comes back as a ZjtxSignInDataEvent. The more button stays locked by a one-second countdown from
 * four; once unlocked, a click either asks the controller about the close ad, answered by a
 * ZjtxSignInShowAdEvent, or finishes.
 */
package com.xm.ark.support.functions.zjtxSignInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.controller.ZjtxSignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInDialogBean;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInDataEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInShowAdEvent;
import com.xm.ark.support.views.ticker.TickerView;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Activity styled as a dialog, registered on the default EventBus from onCreate until onDestroy so
 * that the controller's replies reach it.
 */
public class ZjtxSignInDialog extends BaseActivity implements View.OnClickListener {
    private TickerView ticker;

    /**
     * Decorative view that slides through the dialog once when the screen opens.
     */
    private View animImage;

    AdWorker bannerAdWorker;

    /**
     * Set only by the reward ad's load callback; a double-button click checks it before showing
     * the ad.
     */
    boolean doubleAdLoaded;

    /**
     * Set once the close ad has loaded; decides whether an unlocked more-button click asks the
     * controller about the close ad or simply finishes.
     */
    boolean closeAdLoaded;

    private TextView doubleButton;

    LinearLayout adLayout;

    /**
     * Stays null when the intent carries neither config extra, and then the activity finishes.
     */
    private ZjtxSignInDialogBean signInData;

    private RelativeLayout contentLayout;

    /**
     * Drives the more-button countdown; cancelled when the countdown reaches zero and again in
     * onDestroy.
     */
    Timer countdownTimer;

    /**
     * Created in onCreate on the main thread, so runnables posted from the timer thread touch
     * views on the UI thread.
     */
    Handler handler;
    /**
     * Holds this activity; it is cast to BaseActivity to show and hide the loading dialog around
     * the doubling request.
     */
    Context context;

    static {
        StringDecoder.decode("");
    }

    /**
     * 广告编号
     */
    private static final String doubleAdSlot = StringDecoder.decode("");

    private static final String bannerAdSlot = StringDecoder.decode("");

    private static final String closeAdSlot = StringDecoder.decode("");


    public static final String CONFIG = StringDecoder.decode("");

    public static final String TYPE = StringDecoder.decode("");

    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");

    public static final String CONFIG_STRING = StringDecoder.decode("");

    private SceneAdPath adPath;

    private ImageView headImage;

    Button moreButton;

    /**
     * Index 0 is a placeholder so that entry i belongs to day i; the loop fills days 1 to 6, and
     * day 7 is looked up on its own as an image.
     */
    private int[] signPointIds = {0, R.id.sign_point1, R.id.sign_point2, R.id.sign_point3, R.id.sign_point4, R.id.sign_point5, R.id.sign_point6, R.id.sign_point7};

    /**
     * Seconds left before the more button works. The timer thread decrements it and the UI thread
     * reads it; the first tick runs at once, so the button shows 3, 2, 1 and then its final text
     * about three seconds later.
     */
    int countdown = 4;
    private AdWorker doubleAdWorker;
    private AdWorker closeAdWorker;

    /**
     * Zero hides the ad layout with GONE and any other value shows it; runOnUiThread lets ad
     * callbacks call this from any thread.
     */
    static void setAdLayoutVisible(final ZjtxSignInDialog dialog, final int visible) {
        dialog.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.adLayout.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Zero hides the double button and any other value shows it; the text is reset in both cases.
     */
    static void updateDoubleButton(ZjtxSignInDialog dialog, final int visible) {
        dialog.doubleButton.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
        dialog.doubleButton.setText(StringDecoder.decode(""));
    }

    /**
     * Adds one fixed pair to the extra JSON, and a second pair for one particular action, before
     * passing both to the statistics request; any exception is caught and dropped so reporting
     * cannot break the dialog.
     */
    private void reportStatistics(String action) {
        try {
            JSONObject ext = new JSONObject();
            ext.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (action.equals(StringDecoder.decode(""))) {
                ext.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            QzxSignInDialogController.getIns(context).requestQzxStatistics(action, ext);
        } catch (Exception ex) {

        }
    }

    /**
     * Every ad request carries the same adPath, so this must run after onCreate has resolved
     * adPath.
     */
    private SceneAdRequest createAdRequest(String id) {
        SceneAdRequest adRequest = new SceneAdRequest(id);
        adRequest.setAdPath(adPath);
        return adRequest;
    }

    /**
     * Reads reward, source and title from signInData, so it needs a non-null bean.
     */
    final void reportAdEvent(final String adEvent) {
        HashMap map = new HashMap<>();
        map.put(StringDecoder.decode(""), adEvent);
        map.put(StringDecoder.decode(""), String.valueOf(signInData.getReward()));
        map.put(StringDecoder.decode(""), signInData.getCoinFrom());
        map.put(StringDecoder.decode(""), signInData.getFromTitle());
        StatisticsAgent.getInstance(this).track(StringDecoder.decode(""), map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_zjtx_sign_in_dialog);
        doubleAdLoaded = false;
        closeAdLoaded = false;
        context = this;
        ticker = findViewById(R.id.sceneAdSdk_ticker_view);
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);

        // Loads a font from assets for the ticker digits.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), StringDecoder.decode(""));
        ticker.setTypeface(typeface);

        headImage = findViewById(R.id.sceneadsdk_headImage);
        doubleButton = findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);

        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);

        EventBus.getDefault().register(this);


        Intent intent = getIntent();
        // A JSON string extra takes priority over a Serializable bean extra; a toast is shown if
        // neither is present.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            signInData = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), ZjtxSignInDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            signInData = (ZjtxSignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }
        // Uses the caller's ad path when one was passed, otherwise a fresh default path.
        Parcelable parcelable = intent.getParcelableExtra(StringDecoder.decode(""));
        if (parcelable != null) {
            adPath = (SceneAdPath) parcelable;
        } else {
            adPath = new SceneAdPath();
        }

        // finish() only schedules the close; the ad and timer setup below still runs, which is why
        // later code checks signInData again.
        if (signInData == null) {
            finish();
        } else {
            final String pointString = String.valueOf(signInData.getReward());

            // Formats 0 with a width taken from the reward's digit count and sets it without
            // animation; the next call then animates the ticker to the real reward. For example, a
            // reward of 150 has length 3.
            ticker.setText(String.format(StringDecoder.decode("") + pointString.length() + StringDecoder.decode(""), 0), false);
            ticker.setText(pointString);

            TextView unit = findViewById(R.id.general_winning_unit1);
            // The bean's own unit wins; otherwise the unit text is rewritten by the shared
            // utility.
            if (signInData.getRewardUnit() != null) {
                unit.setText(signInData.getRewardUnit());
            } else {
                RewardUnitUtils.replaceUnitInText(unit);
            }

            // Picks the header image on showDouble(): the success title when true, the plain sign
            // title when false.
            if (signInData.showDouble()) {
                headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign_success);
            } else {
                headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign);
            }

            // The span offsets are fixed character positions in the formatted text, so they depend
            // on the format string keeping its layout. With an rmb of "1.5", the third span covers
            // characters 10 to 13.
            if (signInData.getSignDay() != 7) {
                TextView signInTxt = findViewById(R.id.sceneadsdk_signInTxt);
                ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                SpannableString signInText = new SpannableString(String.format(StringDecoder.decode(""), signInData.getSignDay(), 7, signInData.getRmb() == null ? StringDecoder.decode("") : signInData.getRmb()));
                signInText.setSpan(span1, 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                signInText.setSpan(span2, 8, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                if (signInData.getRmb() != null) {
                    signInText.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), 10, 10 + signInData.getRmb().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                signInTxt.setText(signInText);
            } else {
                // On day 7 the progress text and the ticker row are hidden, and the two day-seven
                // texts are shown instead.
                TextView signInTxt = findViewById(R.id.sceneadsdk_signInTxt);
                signInTxt.setVisibility(View.GONE);

                signInTxt = findViewById(R.id.sceneadsdk_signIn7Txt);
                signInTxt.setVisibility(View.VISIBLE);

                signInTxt = findViewById(R.id.sceneadsdk_signIn7subTxt);
                signInTxt.setVisibility(View.VISIBLE);

                View rlayout = findViewById(R.id.sceneAdSdk_ticker_linner_layout);
                rlayout.setVisibility(View.GONE);
            }

            // Days up to signDay are lit. For example, signDay 4 lights points 1 to 4 and leaves 5
            // and 6 plain.
            for (int i = 1; i <= 6; i++) {
                TextView signText = findViewById(signPointIds[i]);
                signText.setText(String.valueOf(i));
                if (signInData.getSignDay() >= i) {
                    signText.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point_light);
                    signText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                } else {
                    signText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    signText.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point);
                }

            }

            // A remote gift image, when a URL is given, is set as the image bitmap; otherwise a
            // local background shows an open gift on day 7 and a closed gift on the other days.
            final ImageView signPoint7View = findViewById(R.id.sign_point7);
            if (signInData.getRedPackUrl() != null) {
                //加载网络图片
                ImageLoader.getInstance().loadImage(signInData.getRedPackUrl(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        if (signPoint7View != null) {
                            signPoint7View.setImageBitmap(bitmap);
                        }
                    }

                });
            } else {
                if (signInData.getSignDay() == 7) {
                    signPoint7View.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift_open);
                } else {
                    signPoint7View.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift);
                }
            }

            // Moves the view from one parent height above to one parent height below over 1.2
            // seconds; fillAfter keeps it at the end position.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                    Animation.RELATIVE_TO_PARENT, 1.0f);
            animation.setDuration(1200);
            animation.setFillAfter(true);
            animImage.startAnimation(animation);

            // Window exposure is tracked only when the bean names a window.
            if (!TextUtils.isEmpty(signInData.getWindowName())) {
                StatisticsAgent.getInstance(getApplicationContext())
                        .trackWindow(signInData.getWindowName());
            }
        }

        // The reward ad is requested only when the bean asks for doubling; until it loads, the
        // double button stays as laid out.
        if (signInData != null && signInData.showDouble() && doubleAdWorker == null) {
            doubleAdWorker = new AdWorker(this, createAdRequest(doubleAdSlot),
                    null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    // Marks the ad ready and reveals the double button, on the thread that
                    // delivers the callback.
                    doubleAdLoaded = true;
                    updateDoubleButton(ZjtxSignInDialog.this, 1);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdFailed(String errMsg) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onVideoFinish() {

                }

                // Hides the double button, shows the loading dialog and asks the controller to
                // double. The dialog is hidden again in handleEvent.
                @Override
                public void onRewardFinish() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    updateDoubleButton(ZjtxSignInDialog.this, 0);

                    ((BaseActivity) context).showDialog();
                    ZjtxSignInDialogController.getIns(context).postDouble();
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

            });
            doubleAdWorker.requestNormalWithCallback();
        }

        // The banner renders into the ad container and is shown only after it loads; a failure, a
        // close or a failed show hides the whole ad layout.
        if (bannerAdWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            bannerAdWorker = new AdWorker(this, createAdRequest(bannerAdSlot),
                    params, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    if (bannerAdWorker != null) {
                        bannerAdWorker.showAdAsync(ZjtxSignInDialog.this);
                        // The ad background animates in together with the banner.
                        openFlowAdAnimation();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }

                @Override
                public void onAdFailed(String errMsg) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdLayoutVisible(ZjtxSignInDialog.this, 0);
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdLayoutVisible(ZjtxSignInDialog.this, 0);
                }

                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onVideoFinish() {

                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdLayoutVisible(ZjtxSignInDialog.this, 0);
                }

                @Override
                public void onAdClicked() {
                    // Only banner clicks are reported through reportAdEvent.
                    reportAdEvent(StringDecoder.decode(""));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

            });
            bannerAdWorker.requestNormalWithCallback();
        }

        // The close ad is requested in every case, but it is shown only after the controller
        // replies to an unlocked more-button click.
        closeAdWorker = new AdWorker(this, createAdRequest(closeAdSlot), null,
                new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        closeAdLoaded = true;
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onAdClosed() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // Closing the close ad ends the dialog.
                        finish();
                    }

                    @Override
                    public void onStimulateSuccess() {

                    }

                    @Override
                    public void onVideoFinish() {

                    }

                    @Override
                    public void onAdShowed() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onAdShowFailed() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onAdClicked() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }

                });
        closeAdWorker.requestNormalWithCallback();
        countdownTimer = new Timer();
        handler = new Handler();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                countdown--;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (countdown <= 0) {
                            moreButton.setText(StringDecoder.decode(""));
                            countdownTimer.cancel();
                        } else {
                            moreButton.setText(countdown + StringDecoder.decode(""));
                        }
                    }
                });

            }
        };
        // First run at once, then once per second.
        countdownTimer.schedule(task, 0, 1000);

        // Reports that the dialog opened.
        reportStatistics(StringDecoder.decode(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the reward and banner ad workers and stops the timer, so no callback or tick
        // reaches a destroyed activity.
        if (doubleAdWorker != null) {
            doubleAdWorker.destroyAsync();
        }
        if (bannerAdWorker != null) {
            bannerAdWorker.destroyAsync();
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {


        if (v.getId() == R.id.sceneAdSd_more_btn) {
            // Clicks are ignored until the countdown reaches zero.
            if (countdown <= 0) {
                if (closeAdLoaded) {
                    // The reply arrives as a ZjtxSignInShowAdEvent, handled in showCloseAdEvent.
                    ZjtxSignInDialogController.getIns(this).hasShowCloseAd(3);
                } else {
                    finish();
                }

                reportStatistics(StringDecoder.decode(""));
                reportAdEvent(StringDecoder.decode(""));
            }
        } else if (v.getId() == R.id.sceneAdSd_double_btn) {
            // The click is reported before checking the ad; without a loaded reward ad, only a
            // toast is shown.
            reportAdEvent(StringDecoder.decode(""));
            StatisticsAgent.getInstance(this).trackClick(signInData.getFromTitle(), StringDecoder.decode(""), "");
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.showAdAsync(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }

        }
        // Click tracking for the analytics SDK, run for every click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so the dialog cannot be dismissed with the back key.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 广告背景出现动画
     */
    public void openFlowAdAnimation() {
        // Makes the ad background visible and then plays its entry animation.
        View bgLayout = findViewById(R.id.sceneAdSd_ad_bg);
        bgLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        bgLayout.startAnimation(animation);
    }

    /**
     * Code 1 carries the controller's close-ad decision and code 2 finishes; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(ZjtxSignInShowAdEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1: {

                // When the ad is to be shown, the content becomes INVISIBLE, which keeps its space
                // while the close ad plays; closing that ad then finishes the activity.
                if (event.getData().getIsShow() == 1) {
                    if (closeAdWorker != null) {
                        closeAdWorker.showAdAsync(this);
                        contentLayout.setVisibility(View.INVISIBLE);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            }
            case 2: {
                finish();
                break;
            }
        }
    }
    /**
     * Code 1 means doubling succeeded; code 2 only hides the loading dialog; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ZjtxSignInDataEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1: {
                ((BaseActivity) context).hideDialog();
                // The ticker animates to twice the reward, for example from 150 to 300.
                ticker.setText(String.valueOf(signInData.getReward() * 2));
                moreButton.setText(StringDecoder.decode(""));
                break;
            }
            case 2: {
                ((BaseActivity) context).hideDialog();
                break;
            }
        }

    }

    /**
     * 关闭时不播放转场动画
     */
    @Override
    public void finish() {
        // Passing zero for both animations removes the exit transition.
        super.finish();
        overridePendingTransition(0, 0);
    }
}
