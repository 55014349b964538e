/*
 * Shows a sign-in reward screen as an activity, choosing a three-day sign-in layout when the sign
 * count is 1 to 3 and a seven-day layout otherwise, both filled from a SignInDialogBean in the
 * launching Intent. onCreate fills the views, rolls the reward ticker, starts the animations and
 * creates ad workers (double-reward, banner, close, video). The ad listeners set loaded flags that
 * the click handler reads before it shows an ad or finishes. Ad rewards call
 * SignInDialogController, and the three @Subscribe handlers react on the main thread to
 * SignInDataEvent, SignInShowAdEvent and SignInJddDataEvent. EventBus registration in onCreate is
 * paired with unregistration in onDestroy, which also destroys the double, banner and video
 * workers and cancels the countdown timer.
 */
package com.xm.ark.support.functions.signInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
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
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.views.ticker.TickerView;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Full-screen sign-in dialog activity; the back key is consumed in onKeyDown, so it closes only
 * through its buttons, a finished close ad or a missing bean.
 */
public class SignInDialog extends BaseActivity implements View.OnClickListener {

    static {
        StringDecoder.decode("");
    }

    /**
     * Intent extra keys: onCreate reads CONFIG_STRING first and parses it with fastjson, then
     * falls back to CONFIG_JSON_OBJECT as a Serializable bean.
     */
    public static final String CONFIG = StringDecoder.decode("");
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");
    public static final String CONFIG_STRING = StringDecoder.decode("");

    /**
     * Scene ids passed to buildAdRequest, one per ad worker created in onCreate.
     */
    private static final String DOUBLE_AD_SCENE = StringDecoder.decode("");
    private static final String BANNER_AD_SCENE = StringDecoder.decode("");
    // 关闭弹窗广告位
    private static final String CLOSE_AD_SCENE = StringDecoder.decode("");
    // 三日签到激活视频广告位
    private static final String VIDEO_AD_SCENE = StringDecoder.decode("");

    /**
     * Set to this activity in onCreate; cast to BaseActivity to show and hide the progress dialog
     * around the double reward.
     */
    Context context;
    private RelativeLayout contentLayout;
    private View animImage;
    private SceneAdPath adPath;
    private SignInDialogBean signInData;

    /**
     * unitText holds the video ad button (sceneAdSd_video_ad_btn), shown only in the three-day
     * layout; onCreate also declares a local unitText for the reward unit label that shadows this
     * field.
     */
    Button moreButton;
    LinearLayout adLayout;
    TextView unitText;

    private ImageView headImage;
    private TickerView tickerView;

    private TextView doubleButton;
    /**
     * Each worker is created at most once in onCreate, guarded by a null check, and is nulled on
     * destroy so later clicks see it as absent.
     */
    private AdWorker doubleAd, videoAd, closeAd;
    AdWorker bannerAd;
    /**
     * Set to true only by the matching onAdLoaded listener; click and event handlers show an ad
     * only when its flag is set.
     */
    boolean doubleAdLoaded,closeAdLoaded,videoAdLoaded;
    /**
     * Index 0 is a placeholder so pointIds[i] is the view for day i; onCreate loops over days 1 to
     * 6 and treats day 7 separately as an image.
     */
    private int[] pointIds = {
            0,
            R.id.sign_point1,
            R.id.sign_point2,
            R.id.sign_point3,
            R.id.sign_point4,
            R.id.sign_point5,
            R.id.sign_point6,
            R.id.sign_point7
    };

    /**
     * 3日签到签到图标id
     */
    private int[] countPointIds = {
            R.id.tv_sign_3count_point1,
            R.id.tv_sign_3count_point2,
    };

    /**
     * Seconds left before the more button responds in the seven-day layout; it stays 0 in the
     * three-day layout, so the button works at once there.
     */
    int countdown = 0;
    Handler handler;
    Timer timer;
    /**
     * Parsed from the bean's three-day count; 1 to 3 selects the three-day layout, and any parse
     * failure leaves 0.
     */
    private int signCount = 0;
    /**
     * 埋点上报
     */
    final void reportClick(String action) {
        // Sends one tracking event with the action plus the bean's reward, coin source and title;
        // it reads signInData, so it is valid only after onCreate has set the bean.
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), action);
        map.put(StringDecoder.decode(""), String.valueOf(signInData.getReward()));
        map.put(StringDecoder.decode(""), signInData.getCoinFrom());
        map.put(StringDecoder.decode(""), signInData.getFromTitle());
        StatisticsAgent.getInstance(SignInDialog.this).track(StringDecoder.decode(""), map);
    }

    /**
     * 请求弹窗统计事件
     */
    private void requestStatistics(String event) {
        // Any exception here is swallowed, so a failing statistics request never interrupts the
        // dialog.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // One event name gets an extra field added before sending; all others carry only the
            // first field.
            if (event.equals(StringDecoder.decode(""))) {
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            QzxSignInDialogController.getIns(context).requestQzxStatistics(event, jsonObject);
        } catch (Exception exception) {

        }
    }

    private SceneAdRequest buildAdRequest(String scenId) {
        // Every ad request shares the adPath resolved in onCreate, so all ads report the same
        // launch location; onCreate sets adPath before the first call.
        SceneAdRequest postion = new SceneAdRequest(scenId);
        postion.setAdPath(adPath);
        return postion;
    }

    static void setAdLayoutVisible(final SignInDialog context, final int visibility) {
        // Runs on the UI thread so it can be called from any thread; 0 hides the ad layout with
        // GONE and any other value shows it.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                context.adLayout.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    static void updateTipText(final SignInDialog context, int visibility) {
        // Does nothing in three-day mode, where the double button is not used; 0 hides the button,
        // any other value shows it, and its text is set either way.
        if (!context.isThreeDaySigning()) {
            context.doubleButton.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
            context.doubleButton.setText(StringDecoder.decode(""));
        }
    }

    private void reportSignEvent(String event, String extra) {
        // Only days 1 to 3 of the three-day sign-in are reported; any other count returns without
        // doing anything.
        if (signCount <= 0 || signCount > 3) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // 签到第几天
            params.put(StringDecoder.decode(""), signCount);
            // 发生事件
            params.put(StringDecoder.decode(""), event);
            // 点击按钮时的额外信息
            params.put(StringDecoder.decode(""), extra);
            // The day, event and extra are packed into JSON, formatted into a launch string and
            // handed to LaunchHelper; a JSONException only prints its stack trace.
            LaunchHelper.launch(this, String.format(StringDecoder.decode(""), params.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean isThreeDaySigning() {
        // Same 1 to 3 range used by reportSignEvent and by the layout choice in onCreate.
        return signCount > 0 && signCount <= 3;
    }

    @Override
    public void finish() {
        // Passing 0 and 0 removes the exit transition, so the dialog vanishes without animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent dataEvent) {
        // what 1 means the doubled reward was confirmed; what 2 only clears the progress dialog;
        // any other value is ignored.
        if (dataEvent == null) {
            return;
        }
        switch (dataEvent.getWhat()) {
            case 1:
                // In three-day mode the double flow does not apply, so the event is dropped and
                // the dialog is left as it is.
                if (isThreeDaySigning()) {
                    return;
                }
                ((BaseActivity) context).hideDialog();
                // Shows twice the base reward, e.g. 50 becomes 100, and hides the progress dialog
                // that onRewardFinish showed.
                tickerView.setText(String.valueOf(signInData.getReward() * 2));
                moreButton.setText(StringDecoder.decode(""));
                break;
            case 2:
                ((BaseActivity) context).hideDialog();
                break;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Independent ifs compare the view id against each button, so exactly the branch for the
        // tapped view runs, followed by click tracking.
        int i = v.getId();
        if (i == R.id.sceneAdSd_more_btn) {
            // On day 3 the more button reports, launches its target and finishes, without any
            // countdown or close ad.
            if (signCount == 3) {
                reportSignEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                LaunchHelper.launch(this, StringDecoder.decode(""));
                finish();
            } else if (countdown <= 0) {
                // 更多按钮 -- 有广告返回按钮 --- 显示关闭弹窗广告
                if (closeAdLoaded){
                    // With a close ad loaded, the controller is asked and its SignInShowAdEvent
                    // reply either shows the ad or finishes; without one the dialog finishes now.
                    // While countdown is above 0 the tap does nothing.
                    SignInDialogController.getIns(SignInDialog.this).hasShowCloseAd(3);
                }else {
                    finish();
                }
                requestStatistics(StringDecoder.decode(""));
                reportClick(StringDecoder.decode(""));
                reportSignEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            }

        }
        if (i == R.id.sceneAdSd_double_btn) {
            reportClick(StringDecoder.decode(""));
            StatisticsAgent.getInstance(SignInDialog.this).trackClick(signInData.getFromTitle(), StringDecoder.decode(""), "");
            // The ad is shown only when it loaded and was not destroyed; its onRewardFinish then
            // shows a progress dialog and posts the double request, answered by SignInDataEvent
            // what 1.
            if (doubleAdLoaded && doubleAd != null) {
                doubleAd.showAdAsync(SignInDialog.this);
            } else {
                ToastUtils.showSingleToast(SignInDialog.this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }

        if (i == R.id.sceneAdSd_video_ad_btn) {
            reportClick(StringDecoder.decode(""));
            StatisticsAgent.getInstance(SignInDialog.this).trackClick(signInData.getFromTitle(), StringDecoder.decode(""), "");
            // The video reward hides the three-day panel and requests the three-times award, which
            // arrives as SignInJddDataEvent; without a loaded ad only a toast appears, and the
            // event is reported either way.
            if (videoAdLoaded && videoAd != null) {
                videoAd.showAdAsync(SignInDialog.this);
            } else {
                ToastUtils.showSingleToast(SignInDialog.this, StringDecoder.decode(""));
            }
            reportSignEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (i == R.id.iv_dialog_close_btn) {
            // 判断有 广告显示广告,没广告关闭弹窗
            if (closeAdLoaded){
                // This close button gets its listener only in the day-3 layout.
                SignInDialogController.getIns(SignInDialog.this).hasShowCloseAd(3);
            }else {
                finish();
            }
            reportSignEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // Click tracking for the SensorsData SDK runs for every tap, paired with the
        // @SensorsDataInstrumented annotation.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_sign_in_dialog);
        // Both flags start false; the ad listeners created below flip them when loading completes.
        doubleAdLoaded = false;
        closeAdLoaded = false;
        // Must be set before any listener or event handler casts it to BaseActivity.
        context = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        // The ticker digits use a font loaded from assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tickerView.setTypeface(typeface);
        headImage = findViewById(R.id.sceneadsdk_headImage);
        doubleButton = findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        unitText = findViewById(R.id.sceneAdSd_video_ad_btn);
        unitText.setOnClickListener(this);
        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        // Needed for the three @Subscribe handlers; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The string extra wins when both are present; if neither is present a toast is shown,
        // signInData stays null and the activity finishes below.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            String configStr = intent.getStringExtra(CONFIG_STRING);
            signInData = JSON.parseObject(configStr, SignInDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            signInData = (SignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }
        //获取启动位置
        Parcelable reslutPath = intent.getParcelableExtra(StringDecoder.decode(""));
        // A missing path becomes an empty SceneAdPath, so buildAdRequest always has one to attach.
        if (reslutPath != null) {
            adPath = (SceneAdPath) reslutPath;
        } else {
            adPath = new SceneAdPath();
        }
        try {
            // A null bean or a non-numeric count both end in the catch, leaving signCount at 0 and
            // selecting the seven-day layout.
            signCount = Integer.valueOf(signInData.getSign3WithCount());
        } catch (Exception e) {
            signCount = 0;
        }

        // Without a bean nothing is filled in and the activity finishes.
        if (signInData == null) {
            finish();
        } else {
            String rewardStr = String.valueOf(signInData.getReward());
            // The ticker first shows a start value built from the reward's digit count (3 for 120)
            // without animation, then is set to the reward so it rolls from that start to the
            // value.
            tickerView.setText(String.format(StringDecoder.decode("") + rewardStr.length() + StringDecoder.decode(""), 0), false);
            tickerView.setText(rewardStr);
            // Local label for the reward unit: the bean's unit if given, otherwise RewardUnitUtils
            // rewrites the unit inside the label's existing text.
            TextView unitText = findViewById(R.id.general_winning_unit1);
            if (signInData.getRewardUnit() != null) {
                unitText.setText(signInData.getRewardUnit());
            } else {
                RewardUnitUtils.replaceUnitInText(unitText);
            }
            // Three-day layout: reports the show event, reveals the three-day panel and sets the
            // title, video button text and day markers.
            if (signCount > 0 && signCount <= 3) {
                reportSignEvent(StringDecoder.decode(""), "");
                findViewById(R.id.sceneadsdk_signIn_3count).setVisibility(View.VISIBLE);
                // Day 3 gets the success title image; days 1 and 2 get the plain sign title.
                headImage.setImageResource(signCount == 3 ? R.mipmap.sceneadsdk_signin_title_sign_success : R.mipmap.sceneadsdk_signin_title_sign);
                this.unitText.setVisibility(View.VISIBLE);
                String coinName;
                // The coin name comes from the global ad config; a null config or an empty name
                // falls back to a default string.
                if (AdCoreConfig.getParams() != null) {
                    coinName = AdCoreConfig.getParams().getRewardUnit();
                } else {
                    coinName = StringDecoder.decode("");
                }
                this.unitText.setText(String.format(StringDecoder.decode(""), TextUtils.isEmpty(coinName) ? StringDecoder.decode("") : coinName));
                TextView signInTxt = findViewById(R.id.sceneadsdk_signInTxt);
                // Only day 3 changes the more button text and shows the close button, since on
                // that day the more button launches instead of closing.
                if (signCount == 3) {
                    signInTxt.setText(Html.fromHtml(StringDecoder.decode("")));
                    moreButton.setText(StringDecoder.decode(""));
                    View cancelBtn = findViewById(R.id.iv_dialog_close_btn);
                    cancelBtn.setVisibility(View.VISIBLE);
                    cancelBtn.setOnClickListener(this);
                } else {
                    // Days 1 and 2 format the count into smaller HTML text.
                    String signStr = String.format(StringDecoder.decode(""), signCount);
                    signInTxt.setTextSize(13);
                    signInTxt.setText(Html.fromHtml(signStr));
                }
                // Two numbered markers: marker i+1 is lit when signCount is at least i+1, so a
                // count of 1 lights only the first and 2 or 3 lights both.
                for (int i = 0; i < countPointIds.length; i++) {
                    TextView textView = findViewById(countPointIds[i]);
                    textView.setText(String.valueOf(i + 1));
                    // Color.parseColor throws IllegalArgumentException on a bad string; the catch
                    // keeps one bad marker from aborting the loop.
                    try {
                        if (signCount >= i + 1) {
                            textView.setBackgroundResource(R.mipmap.scenesdk_signin_3day_signin_icon);
                            textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                        } else {
                            textView.setBackgroundResource(R.mipmap.scenesdk_signin_3day_no_signin_icon);
                            textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ImageView iv_point3 = findViewById(R.id.iv_sign_3day_point3);
                // Day 3 shows the opened red pack, earlier days the award image; it then pulses
                // via the scale animation below.
                iv_point3.setBackgroundResource(signCount == 3 ? R.mipmap.scenesdk_open_5rmb_redpack : R.mipmap.scenesdk_signin_5yuan_award);
                // 创建放大动画
                ScaleAnimation scaleAnimation = new ScaleAnimation(
                        0.9f, 1.2f, // 水平方向的缩放范围
                        0.9f, 1.2f, // 垂直方向的缩放范围
                        Animation.RELATIVE_TO_SELF, 0.5f, // 缩放中心点x坐标为中心
                        Animation.RELATIVE_TO_SELF, 0.5f // 缩放中心点y坐标为中心
                );
                // Each half cycle lasts 300 ms and reverses, so the image grows and shrinks
                // between 0.9 and 1.2 around its center for as long as it is shown.
                scaleAnimation.setDuration(300); // 设置动画持续时间
                scaleAnimation.setRepeatCount(Animation.INFINITE); // 无限重复
                scaleAnimation.setRepeatMode(Animation.REVERSE); // 往复运动
                iv_point3.setAnimation(scaleAnimation);

            } else {
                // Seven-day layout: the bean's showDouble choice selects the title image.
                findViewById(R.id.sceneadsdk_signIn).setVisibility(View.VISIBLE);
                if (signInData.showDouble()) {
                    headImage.setImageResource(R.mipmap.sceneadsdk_signin_title_sign_success);
                } else {
                    headImage.setImageResource(R.mipmap.sceneadsdk_signin_title_sign);
                }
                TextView signInTxt = findViewById(R.id.sceneadsdk_signInTxt);
                // Spans use fixed character offsets into the formatted text: 2 to 3 and 8 to 9,
                // plus from 11 for the length of rmb when it is set, e.g. an rmb of 0.3 covers 11
                // to 14. Changing the format text means moving these offsets.
                if (signInData.getSignDay() != 7) {
                    ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                    ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                    String text = String.format(Locale.CHINA, StringDecoder.decode(""), signInData.getSignDay(), 7, signInData.getRmb() == null
                            ? StringDecoder.decode("") : StringDecoder.decode("") + signInData.getRmb() + StringDecoder.decode(""));
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(yellowSpan, 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(whiteSpan, 8, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    if (signInData.getRmb() != null) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), 11, signInData.getRmb().length() + 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    signInTxt.setText(spannableString);
                } else {
                    ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                    // Day 7 uses a different message with one highlighted character at offset 5.
                    String text = String.format(Locale.CHINA, StringDecoder.decode(""), 7);
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(yellowSpan, 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    signInTxt.setText(spannableString);
                }
                // Days 1 to 6 are lit when signDay is at least the day number, e.g. signDay 3
                // lights 1, 2 and 3.
                for (int i = 1; i <= 6; i++) {
                    TextView textView = findViewById(pointIds[i]);
                    textView.setText(String.valueOf(i));
                    if (signInData.getSignDay() >= i) {
                        textView.setBackgroundResource(R.mipmap.sceneadsdk_signin_point_light);
                        textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    } else {
                        textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                        textView.setBackgroundResource(R.mipmap.sceneadsdk_signin_point);
                    }
                }
                // Day 7: a red pack URL is loaded asynchronously into the image; without one it
                // shows the open gift on day 7 and the closed gift otherwise.
                ImageView point7 = findViewById(R.id.sign_point7);
                if (signInData.getRedPackUrl() != null) {
                    ImageLoader.getInstance().loadImage(signInData.getRedPackUrl(), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (point7 != null) {
                                point7.setImageBitmap(loadedImage);
                            }
                        }
                    });
                } else if (signInData.getSignDay() == 7) {
                    point7.setBackgroundResource(R.mipmap.sceneadsdk_signin_gift_open);
                } else {
                    point7.setBackgroundResource(R.mipmap.sceneadsdk_signin_gift);
                }
                // The timer ticks at 0 s and then every second on its own thread, so countdown
                // goes from 4 to 0 on the fourth tick, at about 3 s, and the more button starts
                // responding; onDestroy cancels it.
                countdown = 4;
                timer = new Timer();
                handler = new Handler();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        countdown--;
                        // 调用handler的post方法，将要执行的任务添加到队列中
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                }, 0, 1000);
            }
            // Moves the sweep image from one parent height above to one below over 1.2 s;
            // fillAfter keeps it at the end position.
            Animation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 1f);
            animation.setDuration(1200);
            animation.setFillAfter(true);
            animImage.startAnimation(animation);

            // A window view is tracked only when the bean names a window.
            if (!TextUtils.isEmpty(signInData.getWindowName())){
                StatisticsAgent.getInstance(getApplicationContext()).trackWindow(signInData.getWindowName());
            }
        }
        // The double ad is requested only in the seven-day layout and only when the bean allows
        // doubling.
        if (!isThreeDaySigning() && doubleAd == null && signInData != null && signInData.showDouble()) {
            doubleAd = new AdWorker(this, buildAdRequest(DOUBLE_AD_SCENE), null, new AdEventListener() {

                @Override
                public void onAdLoaded() {
                    // Loading shows the double button through updateTipText(1).
                    doubleAdLoaded = true;
                    updateTipText(SignInDialog.this, 1);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Hides the double button, then shows the progress dialog that handleEvent
                    // hides once the controller reports back.
                    updateTipText(SignInDialog.this, 0);
                    ((BaseActivity) context).showDialog();
                    SignInDialogController.getIns(context).postDouble();
                }
            });
            doubleAd.requestNormalWithCallback();
        }
        // The banner renders into xmSceneAdContainer, is shown as soon as it loads and plays the
        // background animation; a failed load, a failed show and a close all hide the ad layout.
        if (bannerAd == null) {
            AdWorkerParams bannerAdParams = new AdWorkerParams();
            bannerAdParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            bannerAd = new AdWorker(this, buildAdRequest(BANNER_AD_SCENE), bannerAdParams, new AdEventListener() {

                @Override
                public void onAdLoaded() {
                    if (bannerAd != null) {
                        bannerAd.showAdAsync(SignInDialog.this);
                        openFlowAdAnimation();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }

                @Override
                public void onAdFailed(String errorInfo) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdLayoutVisible(SignInDialog.this, 0);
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

                    // 隐藏广告栏
                    setAdLayoutVisible(SignInDialog.this, 0);
                }

                @Override
                public void onAdClicked() {
                    // Banner clicks reuse the same tracking event as the buttons.
                    reportClick(StringDecoder.decode(""));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdLayoutVisible(SignInDialog.this, 0);
                }

            });
            bannerAd.requestNormalWithCallback();
        }
        // 关闭奖励弹窗广告请求 -- 关闭按钮-没有广告关闭奖励弹窗广告
        if (closeAd == null) {
            // Its loaded flag is read by the more and close buttons and by showCloseAdEvent;
            // closing the ad finishes the dialog.
            closeAd = new AdWorker(this, buildAdRequest(CLOSE_AD_SCENE), null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    closeAdLoaded = true;
                }

                @Override
                public void onAdClosed() {
                    finish();
                }
            });
            closeAd.requestNormalWithCallback();
        }
        // 三日签到: 激活视频广告
        if (videoAd == null) {
            // Requested in both layouts, but its button is visible only in the three-day layout.
            videoAd = new AdWorker(this, buildAdRequest(VIDEO_AD_SCENE), null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    videoAdLoaded = true;
                }

                @Override
                public void onRewardFinish() {
                    // Hides the three-day panel on the UI thread before the award request is sent.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.sceneadsdk_signIn_3count).setVisibility(View.GONE);
                        }
                    });
                    // 调用接口
                    SignInDialogController.getIns(context).postJddSignInThreeTimesAward();

                }
            });
            videoAd.requestNormalWithCallback();
        }
        // One statistics request is sent each time the dialog is created.
        requestStatistics(StringDecoder.decode(""));
    }

    @Override
    protected void onDestroy() {
        // Destroys three of the ad workers and nulls them, stops the timer and unregisters from
        // EventBus.
        super.onDestroy();
        if (doubleAd != null) {
            doubleAd.destroyAsync();
            doubleAd = null;
        }
        if (bannerAd != null) {
            bannerAd.destroyAsync();
            bannerAd = null;
        }
        if (videoAd != null) {
            videoAd.destroyAsync();
            videoAd = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the dialog cannot be dismissed with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openFlowAdAnimation() {
        // Shows the ad background and plays its opening animation; it is called when the banner
        // loads.
        View adBg = findViewById(R.id.sceneAdSd_ad_bg);
        adBg.setVisibility(View.VISIBLE);
        Animation openDoorLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        adBg.startAnimation(openDoorLeftAnimation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent view) {
        // what 1 carries the controller's decision: isShow 1 with a loaded close ad shows the ad
        // and hides the content (INVISIBLE keeps its space), and the ad's onAdClosed finishes the
        // activity; otherwise it finishes now.
        if (view == null) {
            return;
        }
        int what = view.getWhat();
        switch (what) {
            case 1:
                // 1显示
                if (view.getData().getIsShow() == 1 && closeAdLoaded && closeAd!=null) {
                    closeAd.showAdAsync(this);
                    contentLayout.setVisibility(View.INVISIBLE);
                }else {
                    finish();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showJddAward(SignInJddDataEvent signInDataEvent) {
        // what 2 delivers the three-times award: null data shows a toast; on day 3 the coin count
        // appears in a toast, otherwise the ticker shows reward plus coins, e.g. 50 plus 20 gives
        // 70. what 3 shows a short toast.
        if (signInDataEvent == null) {
            return;
        }
        switch (signInDataEvent.getWhat()) {
            case 2:
                SignInJddAwardBean signInJddAwardBean = signInDataEvent.getData();
                if (signInJddAwardBean == null) {
                    ToastUtils.showSingleToast(this, StringDecoder.decode(""));
                    return;
                }
                int coinCount = signInJddAwardBean.getCoinCount();
                if (signCount == 3) {
                    // 显示吐司
                    ToastUtils.showSingleToast(this, String.format(StringDecoder.decode(""), coinCount));
                } else {
                    //金币
                    tickerView.setText(String.valueOf(signInData.getReward() + coinCount));
                }
                break;
            case 3:
                Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
