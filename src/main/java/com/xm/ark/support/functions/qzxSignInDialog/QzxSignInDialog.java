/*
 * Shows a sign-in reward screen as a dialog-style activity, driven by a QzxSignInDialogBean that
 * onCreate reads from the launching intent. The bean chooses between a three-day sign layout and a
 * thirty-day layout, which has new-user and returning-user variants. onCreate also starts three ad
 * workers: a rewarded double ad, a banner and a close ad. A one-second timer counts
 * countdownSeconds down, and the more button closes the screen only after it reaches zero. A
 * finished double reward posts a request through SignInDialogController, whose answer comes back
 * as a SignInDataEvent on EventBus. onDestroy releases everything onCreate set up.
 */
package com.xm.ark.support.functions.qzxSignInDialog;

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
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.views.ticker.TickerView;
import com.solvotor.shortvideo.StringDecoder;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the click listener for every button it wires in onCreate, and onClick tells them apart
 * by view id.
 */
public class QzxSignInDialog extends BaseActivity implements View.OnClickListener {

    static {
        StringDecoder.decode("");
    }

    public static final String CONFIG = StringDecoder.decode("");

    /**
     * Intent extra key under which onCreate expects the serializable bean; without it the activity
     * toasts and finishes at once.
     */
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");
    public static final String CONFIG_STRING = StringDecoder.decode("");

    /**
     * Shows the reward amount. onCreate sets a start value and then the real amount, and
     * handleEvent may later replace it with the doubled amount.
     */
    private TickerView tickerView;

    /**
     * 翻倍激励视频
     */
    private final static String doubleAdSceneId = StringDecoder.decode("");
    /**
     * Stays hidden until the double ad loads; updateDoubleButton toggles it together with the
     * three-day sign button.
     */
    private TextView doubleButton;
    private QzxSignInDialogBean signInBean;
    /**
     * Created only when the bean asks for the double option, so it can stay null, and every use
     * checks for that.
     */
    private AdWorker doubleAdWorker;
    /**
     * Set true by the double ad's onAdLoaded; both the double and three-day buttons need it before
     * showing the ad.
     */
    boolean doubleAdLoaded;
    /**
     * Holds this activity; it is cast back to BaseActivity to show and hide the loading dialog.
     */
    Context activityContext;
    /**
     * banner广告
     */
    private final static String bannerAdSceneId = StringDecoder.decode("");
    /**
     * Taken from the intent when present, otherwise a default SceneAdPath; all three ad requests
     * get the same path.
     */
    private SceneAdPath adPath;
    /**
     * Its text shows the countdown, and its click closes the screen only once the countdown is
     * over.
     */
    Button moreButton;
    /**
     * Hidden through setAdContainerVisibility when the banner fails, closes or cannot show.
     */
    LinearLayout adContainer;
    AdWorker bannerAdWorker;
    /**
     * Cancelled by its own task when the count reaches zero, and again in onDestroy in case the
     * screen closes first.
     */
    Timer countdownTimer;
    /**
     * Set only by the close ad's onAdLoaded; the close button then shows that ad instead of
     * finishing straight away.
     */
    boolean adLoaded;
    /**
     * The task runs with zero delay and then once a second, so the displayed values go 3, 2, 1,
     * then the final text. The close path opens about three seconds after onCreate.
     */
    int countdownSeconds=4;
    /**
     * Created in onCreate on the main thread, so the runnables the timer posts update moreButton
     * on that thread.
     */
    Handler uiHandler;
    private AdWorker closeAdWorker;
    /**
     * Sends a StatisticsAgent event tagged with the given position plus the bean's reward, coin
     * source and source title. It dereferences signInBean, so it must only run after onCreate has
     * loaded the bean.
     */
    final void trackEvent(String position){
        HashMap<String, String> extras = new HashMap<>();
        extras.put(StringDecoder.decode(""),position);
        extras.put(StringDecoder.decode(""), String.valueOf(signInBean.getReward()));
        extras.put(StringDecoder.decode(""), signInBean.getCoinFrom());
        extras.put(StringDecoder.decode(""), signInBean.getFromTitle());
        StatisticsAgent.getInstance(this).track(StringDecoder.decode(""), extras);
    }
    // show 为 0 时隐藏，否则显示
    static void setAdContainerVisibility(final QzxSignInDialog activity, final int show) {
        // Goes through runOnUiThread, so it can be called from ad callbacks on any thread;
        // updateDoubleButton has no such guard.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.adContainer.setVisibility(show == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
    // show 为 0 时隐藏，否则显示
    static void updateDoubleButton(QzxSignInDialog activity, final int show) {
        // Changes views directly, so callers must already be on the main thread. The same flag
        // also shows or hides the three-day sign button, and the button text is reset on every
        // call.
        activity.doubleButton.setVisibility(show == 0 ? View.GONE : View.VISIBLE);
        activity.doubleButton.setText(StringDecoder.decode(""));
        activity.findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(show == 0 ? View.GONE : View.VISIBLE);

    }
    /**
     * Reports only when the screen is in three-day mode or the user is new; any other bean is
     * silently skipped. A null or empty behaviorKey is replaced by a default constant.
     */
    private void reportQzxStatistics(String actionType,String behaviorKey){
        if(behaviorKey == null || behaviorKey.isEmpty()){
            behaviorKey = StringDecoder.decode("");
        }
        try {
            // Three-day mode wins when both conditions hold, because of the else-if below.
            if (signInBean.getHasSign3DayWithDay() != 0 || (signInBean.getIsNewUser() == 1) ) {
                JSONObject apiParam = new JSONObject();
                if (signInBean.getHasSign3DayWithDay() != 0) {
                    apiParam.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (signInBean.getIsNewUser() == 1) {
                    apiParam.put( StringDecoder.decode(""), StringDecoder.decode(""));
                }

                // The behavior key is added only for this one action type; other action types send
                // the mode field alone.
                if(actionType.equals(StringDecoder.decode(""))) {
                    //点击了哪一个按钮
                    apiParam.put(StringDecoder.decode(""), behaviorKey);
                }
                // Any exception thrown above, from JSON building or a null field, is swallowed by
                // the empty catch, so reporting never reaches the caller.
                QzxSignInDialogController.getIns(activityContext).requestQzxStatistics(actionType, apiParam);
            }
        }catch (Exception e){

        }
    }
    @Override
    public void finish(){
        super.finish();
        // Passing zero for both animations makes the screen vanish without the activity exit
        // transition.
        overridePendingTransition(0, 0);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent action) {
        if (action == null) {
            return;
        }
        switch (action.getWhat()) {
            case 1: {

                ((BaseActivity) activityContext).hideDialog();


                // In three-day mode the doubled amount goes into a toast (reward 50 gives 100) and
                // the three-day button is hidden. Otherwise the ticker switches to 100 and the
                // more button text changes.
                if(signInBean.getHasSign3DayWithDay()!=0){
                    ToastUtils.makeText(activityContext,
                            String.format(StringDecoder.decode(""), signInBean.getReward() * 2, RewardUnitUtils.getRewardUnit()),
                            Toast.LENGTH_LONG).show();

                    findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(View.GONE);
                } else {
                    tickerView.setText(String.valueOf(signInBean.getReward() * 2));
                    moreButton.setText(StringDecoder.decode(""));
                }

            }
            break;
            case 2:{
                ((BaseActivity) activityContext).hideDialog();

                // In three-day mode this case also hides the three-day button; in thirty-day mode
                // it only hides the loading dialog.
                if(signInBean.getHasSign3DayWithDay()!=0){
                    ToastUtils.makeText(activityContext,StringDecoder.decode(""), Toast.LENGTH_LONG).show();
                    findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(View.GONE);
                }
            }
            break;
        }
    }

    /**
     * Null or empty input gives an empty SpannableString, and text with no match comes back
     * uncoloured. Only the first match is coloured.
     */
    public SpannableString highlightNumber(String text) {
        if (text == null || text.isEmpty()) {
            return new SpannableString("");
        }
        Pattern pattern = Pattern.compile(StringDecoder.decode(""));
        Matcher matcher = pattern.matcher(text);

        SpannableString spannableString = new SpannableString(text);
        if (matcher.find()) {
            String numberText = matcher.group();
            // The start position comes from indexOf on the matched text, not from the matcher. If
            // the same digits appear earlier in the text, that earlier copy is the one coloured.
            int start = text.indexOf(numberText);
            int end = start + numberText.length();

            // 应用颜色到数字部分
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Before the countdown ends this click does nothing. Afterwards it reports, finishes and
        // then tracks; finish() does not stop this method, so trackEvent still runs.
        if (v.getId() == R.id.sceneAdSd_more_btn){
            //点击关闭按钮
            if (countdownSeconds<=0){
                reportQzxStatistics(StringDecoder.decode(""),StringDecoder.decode(""));
                finish();
                trackEvent(StringDecoder.decode(""));
            }

        }else if (v.getId() == R.id.sceneAdSd_double_btn) {
            // The click is tracked twice, through trackEvent and trackClick, whether or not an ad
            // is ready. If none is loaded, a toast appears instead.
            trackEvent(StringDecoder.decode(""));

            StatisticsAgent.getInstance(this).trackClick(
                    signInBean.getFromTitle(),
                    StringDecoder.decode(""),
                    ""
            );


            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.showAdAsync(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        } else if (v.getId() == R.id.sceneAdSd_activity_btn){
            try {
                // Builds a launch JSON whose nested object holds a constant prefix joined to the
                // jump URL (a null URL becomes the text "null"). LaunchHelper receives it as a
                // string. Failures are dropped and the screen finishes either way.
                String sourceUrl=signInBean.getJumpUrl();
                JSONObject ext = new JSONObject();
                ext.put(StringDecoder.decode(""), StringDecoder.decode("")+sourceUrl);

                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                params.put(StringDecoder.decode(""), ext);
                LaunchHelper.launch(activityContext, params.toString());
            } catch (Exception exp) {
            }

            reportQzxStatistics(StringDecoder.decode(""),StringDecoder.decode(""));
            finish();
        }else if (v.getId() == R.id.sceneAdSd_activity_3daySignBtn) {
            // Shows the same rewarded ad as the double button, and reports the click even when no
            // ad is available.
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.showAdAsync(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
            reportQzxStatistics(StringDecoder.decode(""),StringDecoder.decode(""));
        } else if (v.getId() == R.id.sceneAdSdk_close) {
            // With a loaded close ad, showing it hands closing to the ad's onAdClosed or
            // onAdShowFailed. Without one, the screen finishes immediately.
            reportQzxStatistics(StringDecoder.decode(""),StringDecoder.decode(""));
            //关闭按钮
             if (adLoaded){
                 if (closeAdWorker != null) {
                     closeAdWorker.showAdAsync(this);
                 } else {
                     finish();
                 }
            } else {
                finish();
            }
        }
        // Reached for every click, including those that have already called finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzx_sign_in_dialog);
        // Cleared before any ad request starts, so the ad buttons stay inert until onAdLoaded
        // fires.
        doubleAdLoaded = false;

        activityContext = this;

        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        // createFromAsset throws if the asset named by this constant is missing, which would stop
        // onCreate here.
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));


        // 设置自定义字体
        tickerView.setTypeface(typeface);
        doubleButton = findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);
        findViewById(R.id.sceneAdSdk_close).setOnClickListener(this);
        moreButton=findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        adContainer=findViewById(R.id.sceneAdSdk_ad_linner_layout);
        // Adjusts the unit text in the layout using RewardUnitUtils.
        RewardUnitUtils.replaceUnitInText((TextView) findViewById(R.id.general_winning_unit1));

        // Registered before the early return below, so onDestroy's unregister always has a
        // matching registration.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            signInBean = (QzxSignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);

        } else {
            ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }
        // The ad path arrives as a Parcelable under a constant key and is cast to SceneAdPath; if
        // it is absent, a fresh default path is used.
        Parcelable localExtra = intent.getParcelableExtra(StringDecoder.decode(""));
        if (localExtra != null) {
            adPath = (SceneAdPath) localExtra;
        } else {
            adPath = new SceneAdPath();
        }
        // A missing bean ends setup here, so no ad worker or timer is created; onDestroy's null
        // checks cover that case.
        if (signInBean == null) {
            finish();
            return;
        } else {
            ImageView headImage = findViewById(R.id.sceneadsdk_headImage);
            // The head image loads asynchronously, and the bitmap is set only when loading
            // completes.
            ImageLoader.getInstance().loadImage(signInBean.getHeadImage(), new SimpleImageLoadingListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage){
                    if (headImage!=null){
                        headImage.setImageBitmap(loadedImage);
                    }
                }
            });
            // For a reward of 120, digitCount is 3. The format string is built around 3 and
            // applied to 0, and that value is set without animation, so the next call animates
            // from it to "120".
            final String amount = String.valueOf( signInBean.getReward());
            final int digitCount = amount.length();
            tickerView.setText(String.format(StringDecoder.decode("") +digitCount+StringDecoder.decode(""), 0), false);
            tickerView.setText(amount);
            // A nonzero three-day count selects the three-day layout and wires its button and
            // close icon.
            if (signInBean.getHasSign3DayWithDay() != 0){
                findViewById(R.id.sceneAdSd_activity_3daySignBtn).setOnClickListener(this);
                findViewById(R.id.sceneadsdk_3daySign).setVisibility(View.VISIBLE);
                findViewById(R.id.sceneAdSdk_close).setVisibility(View.VISIBLE);
                TextView sceneadsdk_3daySign_sign = findViewById(R.id.sceneadsdk_3daySign_sign);
                TextView sceneadsdk_3daySign_title = findViewById(R.id.sceneadsdk_3daySign_title);
                        // 设置高亮的颜色

                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));

                        // 创建SpannableString
                        SpannableString spannableString = new SpannableString(String.format(StringDecoder.decode(""),signInBean.getHasSign3DayWithDay()));

                        // 设置高亮颜色
                        spannableString.setSpan(colorSpan, 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sceneadsdk_3daySign_sign.setText(spannableString);
                sceneadsdk_3daySign_title.setText(signInBean.getSign3DayTitle());
                ImageView image = findViewById(R.id.sceneadsdk_reward_3daySignImage);
                // The image URL is the bean's format string filled in with the three-day count.
                String sign3DayImageUrl = String.format(signInBean.getSign3DayFormat(), signInBean.getHasSign3DayWithDay());
                ImageLoader.getInstance().loadImage(sign3DayImageUrl, new SimpleImageLoadingListener(){
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage){
                        if (image !=null){
                            image.setImageBitmap(loadedImage);
                        }
                    }
                });
            } else {
                // The thirty-day layout is split further by the new-user flag.
                findViewById(R.id.sceneadsdk_30daySign).setVisibility(View.VISIBLE);
                if (signInBean.getIsNewUser() == 1){
                    findViewById(R.id.sceneadsdk_oldUser).setVisibility(View.GONE);
                    findViewById(R.id.sceneadsdk_newUser).setVisibility(View.VISIBLE);
                    // The activity button gets a listener only in this new-user layout, so only
                    // here can its click reach onClick.
                    findViewById(R.id.sceneAdSd_activity_btn).setOnClickListener(this);
                    findViewById(R.id.sceneadsdk_newUserTag1).setVisibility(View.VISIBLE);
                            LinearLayout relativeLayout = findViewById(R.id.sceneAdSdk_ticker_linner_layout);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
                    // setMargins takes pixels, so this is a 3 px top margin whatever the screen
                    // density.
                    params.setMargins(0, 3, 0, 0);
                    relativeLayout.setLayoutParams(params);
                    TextView rewardTitle = findViewById(R.id.sceneadsdk_newUser_rewardTitle);
                    rewardTitle.setText(signInBean.getRewardTitle());
                    ImageView image = findViewById(R.id.sceneadsdk_reward_image);
                    ImageLoader.getInstance().loadImage(signInBean.getRewardImageUrl(), new SimpleImageLoadingListener(){
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage){
                            if (image !=null){
                                image.setImageBitmap(loadedImage);
                            }
                        }
                    });

                } else {
                    TextView signInTitle = findViewById(R.id.sceneadsdk_signInTitle);
                    signInTitle.setText(signInBean.getSignInTitle());
                    TextView tipText = findViewById(R.id.sceneadsdk_tipText);
                    tipText.setText(highlightNumber(signInBean.getTipText()));
                    TextView redPageNumber = findViewById(R.id.sceneadsdk_redPageNumber);
                    // The red pack count appears, after a constant prefix, only when it is
                    // nonzero; otherwise the view is hidden.
                    if (signInBean.getRedPackNumber()!=0){
                        redPageNumber.setText(StringDecoder.decode("")+signInBean.getRedPackNumber());
                        redPageNumber.setVisibility(View.VISIBLE);
                    } else {
                        redPageNumber.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The null check prevents creating a second worker if this code runs again while one
        // exists.
        if (signInBean.isShowDouble() && doubleAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(doubleAdSceneId);
            adRequest.setAdPath(adPath);

            doubleAdWorker = new AdWorker(this, adRequest, null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    doubleAdLoaded = true;
                    // Makes both the double button and the three-day sign button visible.
                    updateDoubleButton(QzxSignInDialog.this, 1);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdFailed(String errMsg) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }



                @Override
                public void onRewardFinish() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Hides both reward buttons and shows the loading dialog. postDouble's outcome
                    // arrives later in handleEvent, which hides the dialog again.
                    updateDoubleButton(QzxSignInDialog.this, 0);
                    ((BaseActivity) activityContext).showDialog();
                    SignInDialogController.getIns(activityContext).postDouble();
                }

                @Override
                public void onVideoFinish() {
                }
            });

            // Starts loading; the listener above fires later, possibly after the user has left.
            doubleAdWorker.requestNormalWithCallback();
        }

        if (bannerAdWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
                    // The banner renders into xmSceneAdContainer, while failures hide adContainer,
                    // a separate view.
                    params.setBannerContainer(findViewById(R.id.xmSceneAdContainer));
            SceneAdRequest adRequest = new SceneAdRequest(bannerAdSceneId);
            adRequest.setAdPath(adPath);
            bannerAdWorker = new AdWorker(this, adRequest,params, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the banner as soon as it loads; the null check covers a load finishing
                    // before the field is assigned.
                    if (bannerAdWorker != null) {
                        bannerAdWorker.showAdAsync(QzxSignInDialog.this);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }

                @Override
                public void onAdFailed(String errMsg) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Failure, close and show failure all hide the container the same way.
                    setAdContainerVisibility(QzxSignInDialog.this, 0);

                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdClicked() {
                    // Banner clicks are tracked with trackEvent, so signInBean must be set by now.
                    trackEvent(StringDecoder.decode(""));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdContainerVisibility(QzxSignInDialog.this, 0);
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdContainerVisibility(QzxSignInDialog.this, 0);
                }

                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onVideoFinish() {
                }



            });

            bannerAdWorker.requestNormalWithCallback();
        }

        if (closeAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest( StringDecoder.decode(""));
            adRequest.setAdPath(adPath);

            closeAdWorker = new AdWorker(this, adRequest, null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    // Only this flag is set; the close ad is shown later, from the close button.
                    adLoaded = true;
                }

                @Override
                public void onAdShowFailed() {
                    // Both a failed show and a closed ad finish the screen, so tapping close
                    // always ends it once the ad path is taken.
                    QzxSignInDialog.this.finish();
                }

                @Override
                public void onAdClosed() {
                    QzxSignInDialog.this.finish();
                }
            });
        }

        // Sits outside the null check and runs on every onCreate; the worker is always non-null at
        // this point.
        closeAdWorker.requestNormalWithCallback();


        highlightNumber("");
        countdownTimer = new Timer();
        uiHandler = new Handler();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Decremented on the timer thread; the view update is handed to uiHandler.
                countdownSeconds--;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // At zero the final text is set and the timer cancelled, so the count
                        // never goes below zero through this task.
                        if(countdownSeconds<=0){
                            moreButton.setText(StringDecoder.decode(""));
                            countdownTimer.cancel();
                        } else {
                            moreButton.setText(countdownSeconds + StringDecoder.decode(""));
                        }
                    }
                });
            }
        }, 0, 1000);
        // Reports that the screen was shown, after all views and workers are set up.
        reportQzxStatistics(StringDecoder.decode(""),StringDecoder.decode(""));
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (doubleAdWorker != null) {
            doubleAdWorker.destroyAsync();
        }
        if (bannerAdWorker != null) {
            bannerAdWorker.destroyAsync();
        }
        if (closeAdWorker != null) {
            closeAdWorker.destroyAsync();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        // Matches the registration in onCreate so EventBus stops delivering SignInDataEvent to
        // this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
