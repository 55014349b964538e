/*
 * Activity shown as a reward dialog. It reads a GeneralWinningDialogBean from the launching intent
 * and lays out the amount, close control, tips and buttons from the bean's flags. It requests up
 * to three ads (double, feed and close-dialog) and, later, an optional follow-up ad. The listener
 * classes in this package hold the activity and write into its package-visible fields, such as
 * closeAdLoaded, doubleAdLoaded, simulateClickOpen and countDown; onClick reads these fields to
 * decide whether to show an ad or finish. Doubling results arrive through DoubleRequestListener or
 * through EventBus events handled on the main thread, and they hide the waiting dialog and update
 * the ticker. onCreate registers with EventBus, and onDestroy unregisters, cancels the timer and
 * destroys the double and feed ad workers.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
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
import com.xm.ark.adcore.ad.view.AdaptationImageView;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.DoubleRequestSaver;
import com.xm.ark.base.common.ad.IGeneralDialogDoubleRequest;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.functions.wechatTask.WechatTaskController;
import com.xm.ark.support.views.CommonRewardGiftView;
import com.xm.ark.support.views.ticker.TickerView;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralWinningDialog extends BaseActivity implements View.OnClickListener {
    static {
        // The static final keys get their decoded values here, before any instance exists.
        StringDecoder.decode("");
        noTitleImageValue = StringDecoder.decode("");
        CONFIG = StringDecoder.decode("");
        CONFIG_JSON_OBJECT = StringDecoder.decode("");
        CONFIG_STRING = StringDecoder.decode("");
    }

    /**
     * Compared with the bean's title-image value; when they match, the layout's own title image is
     * shown and nothing is loaded.
     */
    private static final String noTitleImageValue;

    TextView countDownText;
    /**
     * Created while the activity is constructed on the main thread, so the runnables CountDownTask
     * posts run there.
     */
    Handler handler = new Handler();
    ImageView closeButton;
    /**
     * Set by CloseDialogAdListener on load; onClick shows the close ad only while this is true.
     */
    boolean closeAdLoaded;
    TickerView tickerView;
    /**
     * Seconds left before the close button appears when closeType is 1; CountDownTask decrements
     * it.
     */
    int countDown = 3;
    Timer countDownTimer;
    public static final String CONFIG;
    public static final String CONFIG_JSON_OBJECT;
    public static final int DOUBLE_CODE = 10004;
    private TextView numAnimText;
    private Button moreButton;
    LinearLayout adLayout;
    private TextView doubleButton;
    private TextView tipsText;
    private AdWorker doubleAdWorker, closeDialogAdWorker;
    AdWorker afterDoubleAdWorker, flowAdWorker;
    private RelativeLayout contentLayout;
    private ImageView newUserTag;
    public static final String CONFIG_STRING;
    private View winningAnimImage;
    private SceneAdPath adPath;
    private TextView rewardTipText;
    GeneralWinningDialogBean dialogBean;
    /**
     * Set by DoubleAdListener on load; while it is false, the double button shows a no-ad toast
     * instead.
     */
    boolean doubleAdLoaded;
    /**
     * Taken from DoubleRequestSaver at the end of onCreate; DoubleAdListener uses it only when the
     * bean has no third-party double JSON.
     */
    IGeneralDialogDoubleRequest doubleRequest;
    /**
     * Assigned this activity in onCreate; the event handlers cast it back to BaseActivity to hide
     * the waiting dialog.
     */
    Context hostContext;
    private CommonRewardGiftView giftView;
    /**
     * Computed by calculateOpenSimulateClick when the close ad loads; it gates the gift-animation
     * path of jump type 3.
     */
    boolean simulateClickOpen;

    /**
     * Requests the ad at the bean's after-double position with no listener, and
     * DoubleAdListener.onAdClosed shows it; without a bean or a position nothing is requested.
     */
    static void showAfterDoubleAd(GeneralWinningDialog dialogActivity) {
        if (dialogActivity.dialogBean != null && !TextUtils.isEmpty(dialogActivity.dialogBean.getAdPositionAfterDouble())) {
            SceneAdRequest adRequest = new SceneAdRequest(dialogActivity.dialogBean.getAdPositionAfterDouble());
            adRequest.setAdPath(dialogActivity.adPath);
            dialogActivity.afterDoubleAdWorker = new AdWorker(dialogActivity, adRequest, null, null);
            dialogActivity.afterDoubleAdWorker.requestNormalWithCallback();
        }
    }

    /**
     * Any nonzero flag shows the double button and the multiplier tag, and 0 hides both. The tag
     * text is formatted from the bean's multiple and animated on each call.
     */
    static void updateDoubleButton(GeneralWinningDialog dialogActivity, int isDoubleBtnVisible) {
        dialogActivity.doubleButton.setVisibility(isDoubleBtnVisible == 0 ? View.GONE : View.VISIBLE);
        dialogActivity.doubleButton.setText(StringDecoder.decode(""));
        dialogActivity.numAnimText.setVisibility(isDoubleBtnVisible == 0 ? View.GONE : View.VISIBLE);
        dialogActivity.numAnimText.setText(String.format(StringDecoder.decode(""), dialogActivity.dialogBean.getMultiple()));
        Animation animation = AnimationUtils.loadAnimation(dialogActivity, R.anim.sceneadsdk_double_btn_tag_anim);
        dialogActivity.numAnimText.startAnimation(animation);
    }

    /**
     * Goes through runOnUiThread, so callers need not be on the main thread; 0 hides the ad layout
     * and any other value shows it.
     */
    static void setAdLayoutVisibility(GeneralWinningDialog dialog, int visibility) {
        dialog.runOnUiThread(new VisibilityRunnable(dialog, visibility));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_winning_dialog);
        // Cleared before any ad request, so the double and close paths stay inert until their
        // listeners report a load.
        doubleAdLoaded = false;
        closeAdLoaded = false;

        hostContext = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        // Loads the ticker typeface from assets; Typeface.createFromAsset throws if the asset is
        // missing, which fails onCreate.
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tickerView.setTypeface(typeface);

        countDownText = findViewById(R.id.sceneAdSdk_count_down_close);
        closeButton = (findViewById(R.id.sceneAdSdk_close));
        closeButton.setOnClickListener(GeneralWinningDialog.this);
        // The timer is created for every dialog so that onDestroy can always cancel it, even when
        // no countdown is scheduled.
        countDownTimer = new Timer();

        newUserTag = findViewById(R.id.sceneAdSdk_newUser);
        doubleButton = (findViewById(R.id.sceneAdSd_double_btn));
        doubleButton.setOnClickListener(GeneralWinningDialog.this);
        numAnimText = findViewById(R.id.sceneAdSd_num_anim);
        moreButton = (findViewById(R.id.sceneAdSd_more_btn));
        moreButton.setOnClickListener(GeneralWinningDialog.this);
        adLayout = (findViewById(R.id.sceneAdSdk_ad_linner_layout));

        winningAnimImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        rewardTipText = findViewById(R.id.tv_reward_tip);
        tipsText = findViewById(R.id.tv_tips);
        // Registered before the bean is parsed; an early finish still leads to onDestroy, which
        // unregisters.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // A JSON string extra wins over a serializable bean. Any exception is dropped, and
        // dialogBean keeps whatever was assigned before it; if it is still null, the activity
        // finishes just below.
        try {
            if (intent.getStringExtra(CONFIG_STRING) != null) {
                String dialogBeanStr = intent.getStringExtra(CONFIG_STRING);
                dialogBean = JSON.parseObject(dialogBeanStr, GeneralWinningDialogBean.class);
            } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
                dialogBean = (GeneralWinningDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
            } else {
                ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
            }
            Parcelable p = intent.getParcelableExtra(StringDecoder.decode(""));
            if (p != null) {
                adPath = (SceneAdPath) p;
            } else {
                adPath = new SceneAdPath();
            }
        } catch (Exception e) {
        }

        // All code below dereferences dialogBean, so a missing bean ends the activity at once.
        if (dialogBean == null) {
            finish();
            return;
        }
        // Without a bean unit, both unit labels have their placeholder replaced by
        // RewardUnitUtils; otherwise only the first label gets the bean's unit.
        if (dialogBean.getRewardUnit() == null) {
            RewardUnitUtils.replaceUnitInText((TextView) findViewById(R.id.general_winning_unit1));
            RewardUnitUtils.replaceUnitInText((TextView) findViewById(R.id.general_winning_unit2));
        } else {
            TextView unitText = findViewById(R.id.general_winning_unit1);
            unitText.setText(dialogBean.getRewardUnit());
        }

        if (!TextUtils.isEmpty(dialogBean.getTips())) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(Html.fromHtml(dialogBean.getTips()));
        }
        int closeType;
        int isShow;
        String noTitleImageValue = GeneralWinningDialog.noTitleImageValue;
        if (dialogBean == null) {
            finish();
        } else {

            closeType = dialogBean.getCloseType();
            // A closeType of -1 hides both close controls, 0 shows the button at once, and 1 shows
            // a countdown of 3, 2, 1 before the button.
            if (closeType == -1) {
                countDownText.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
            }
            if (closeType == 0) {
                countDownText.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            } else if (closeType == 1) {
                countDownText.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
                countDownText.setText(String.format(StringDecoder.decode(""), countDown));
                CountDownTask countDownTask = new CountDownTask(this);
                // First tick after 1000 ms, then one every 1000 ms.
                countDownTimer.schedule(countDownTask, 1000, 1000);
            }
            int newUser = dialogBean.getNewUser();
            if (newUser == 0) {
                newUserTag.setVisibility(View.GONE);
            } else if (newUser == 1) {
                newUserTag.setImageResource(R.mipmap.scene_ad_sdk__general_winning_new_tag);
                newUserTag.setVisibility(View.VISIBLE);
                String placeholder = RewardUnitUtils.PLACEHOLDER;
                boolean isDD = false;
                try {
                    // Only numeric channels from 14000 through 14499 add the extra text link; for
                    // example 14200 shows it, while 14500 or a non-numeric channel does not.
                    Integer channel = Integer.valueOf(AdCoreConfig.getChannel());
                    if (channel >= 14000 && channel <= 14499) {
                        isDD = true;
                    }
                } catch (NumberFormatException e) {
                }
                if (isDD) {
                    TextView textView = findViewById(R.id.user_private);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(Html.fromHtml(StringDecoder.decode("")));
                    textView.setOnClickListener(new UserPrivateClickListener(this));
                }
            }
            String showTip = dialogBean.getShowTip();
            TextView showTipTextView = findViewById(R.id.sceneadsdk_show_tip);
            if (showTip != null && !showTip.isEmpty()) {
                showTipTextView.setText(showTip);
                showTipTextView.setVisibility(View.VISIBLE);
            } else {
                showTipTextView.setVisibility(View.GONE);
            }
            // When the head image is hidden, the background and top-spacer margins are set to zero
            // so the content moves up.
            if (dialogBean.getHasHideHeadImage() == 1) {
                findViewById(R.id.bg_view).setVisibility(View.GONE);
                View view = (AdaptationImageView) findViewById(R.id.bg_view);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                view.setLayoutParams(params);

                findViewById(R.id.sceneadsdk_headImage).setVisibility(View.GONE);

                view = (LinearLayout) findViewById(R.id.sceneadsdk_top_space);
                params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                view.setLayoutParams(params);
            }
            String hasTitleImage = dialogBean.getHasShowTitleImage();
            ImageView titleImageView = findViewById(R.id.sceneadsdk_title_image);
            // A null value hides the title image, the special value shows the layout's image, and
            // any other value is loaded as an image URI into the view.
            if (hasTitleImage == null) {
                titleImageView.setVisibility(View.GONE);
            } else if (hasTitleImage.equals(noTitleImageValue)) {
                titleImageView.setVisibility(View.VISIBLE);
            } else {
                titleImageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance()
                        .loadImage(hasTitleImage, new TitleImageLoadListener(GeneralWinningDialog.this, titleImageView));
            }
            isShow = dialogBean.getIsShowMoreBtn();
            String moreBtnText = dialogBean.getMoreBtnText();
            if (isShow == 1) {
                // Missing or empty text falls back to a decoded default label.
                moreButton.setText(moreBtnText == null || moreBtnText.isEmpty() ? StringDecoder.decode("") : moreBtnText);
                moreButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.GONE);
            }

            String extreString;
            // The third-party before-value, when present, is shown instead of the reward. The
            // ticker is first set without animation to 0 formatted with a pattern built around the
            // value's length (3 for a reward of 250), then animated to the real value.
            if (dialogBean.getThirdPartyDoubleBefore() != null && dialogBean.getThirdPartyDoubleBefore() != null) {
                int needExTreLength = dialogBean.getThirdPartyDoubleBefore().length();
                extreString = String.valueOf(dialogBean.getThirdPartyDoubleBefore());
                tickerView.setText(String.format(StringDecoder.decode("") + needExTreLength + StringDecoder.decode(""), 0), false);
                tickerView.setText(extreString);
            } else {
                int needExTreLength = String.valueOf(dialogBean.getReward()).length();
                extreString = String.valueOf(dialogBean.getReward());
                tickerView.setText(String.format(StringDecoder.decode("") + needExTreLength + StringDecoder.decode(""), 0), false);
                tickerView.setText(extreString);
            }
            String rewardTip = dialogBean.getRewardTip();
            // A reward tip swaps the unit labels: the first is hidden and the second is shown next
            // to the tip.
            if (!TextUtils.isEmpty(rewardTip)) {
                findViewById(R.id.general_winning_unit1).setVisibility(View.GONE);
                findViewById(R.id.general_winning_unit2).setVisibility(View.VISIBLE);
                rewardTipText.setVisibility(View.VISIBLE);
                rewardTipText.setText(rewardTip);
            }
            isShow = dialogBean.getIsShowAd();
            // Same mapping as setAdLayoutVisibility: an isShowAd of 0 hides the ad layout.
            runOnUiThread(new VisibilityRunnable(GeneralWinningDialog.this, isShow));
            View tickerLayout = findViewById(R.id.sceneAdSdk_ticker_linner_layout);
            long reward = dialogBean.getReward();
            // A reward of -1 hides the whole ticker row.
            if (reward == -1) {
                tickerLayout.setVisibility(View.GONE);
            } else {
                tickerLayout.setVisibility(View.VISIBLE);
            }
            if (winningAnimImage != null) {
                // Slides the image from one parent height above its place to one below over 1.2 s,
                // and keeps the end position.
                TranslateAnimation imageAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 1f);
                imageAnim.setDuration(1200);
                imageAnim.setFillAfter(true);
                winningAnimImage.startAnimation(imageAnim);
            }
            String windowName = dialogBean.getWindowName();
            if (!TextUtils.isEmpty(windowName)) {
                StatisticsAgent.getInstance(getApplicationContext())
                        .trackWindow(windowName);
            }
        }

        if (dialogBean != null) {
            // The double ad is requested only when the button is wanted; DoubleAdListener sets the
            // button's visibility once the ad loads.
            if (dialogBean.getIsShowDoubleBtn() == 1) {
                if (doubleAdWorker == null) {
                    SceneAdRequest doubleAdRequest = new SceneAdRequest(dialogBean.getPosition());
                    doubleAdRequest.setAdPath(adPath);
                    doubleAdWorker = new AdWorker(GeneralWinningDialog.this, doubleAdRequest, null,
                            new DoubleAdListener(GeneralWinningDialog.this));

                    doubleAdWorker.requestNormalWithCallback();
                }
            }
        }
        if (dialogBean != null) {
            if (dialogBean.getIsShowAd() == 1) {
                if (flowAdWorker == null) {
                    AdWorkerParams adWorkerParams = new AdWorkerParams();
                    // The feed ad renders into xmSceneAdContainer; FlowAdListener shows it there
                    // after the load.
                    adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
                    SceneAdRequest generalWinningDialogAdRequest = new SceneAdRequest(dialogBean.getFlowPosition());
                    generalWinningDialogAdRequest.setAdPath(adPath);
                    flowAdWorker = new AdWorker(GeneralWinningDialog.this, generalWinningDialogAdRequest, adWorkerParams,
                            new FlowAdListener(GeneralWinningDialog.this));
                    flowAdWorker.requestNormalWithCallback();
                }
            }
        }
        if (dialogBean != null) {
            // Requested whenever a close position is given; its readiness is recorded in
            // closeAdLoaded.
            if (dialogBean.getCloseDialogPosition() != null) {
                SceneAdRequest generalWinningDialogAdRequest = new SceneAdRequest(dialogBean.getCloseDialogPosition());
                generalWinningDialogAdRequest.setAdPath(adPath);
                closeDialogAdWorker = new AdWorker(GeneralWinningDialog.this, generalWinningDialogAdRequest, null,
                        new CloseDialogAdListener(GeneralWinningDialog.this));
                closeDialogAdWorker.requestNormalWithCallback();
            }
        }
        // A positive delay hides the more button and shows it again after that delay on the main
        // thread; onDestroy cancels the pending task.
        long delay = dialogBean.getDelayDisplayMoreBtnTime();
        if(delay > 0){
            ViewUtils.hide(moreButton);
            ThreadUtils2.runOnMainDelayed(showMoreButtonTask,delay);
        }
        doubleRequest = DoubleRequestSaver.peek();
    }

    /**
     * Kept in a field so onDestroy can cancel this same instance.
     */
    private Runnable showMoreButtonTask = ()->{
        ViewUtils.show(moreButton);
    };

    /**
     * Only jump type 3 with simulate-click data qualifies. times = currentCount -
     * afterHowMannyTimes must be positive and, when everyNumTimes is nonzero, a multiple of it.
     * For example, count 7, after 2 and every 5 give times 5 and return true, while count 8 gives
     * 6 and returns false. A true result also relabels the more button.
     */
    public boolean calculateOpenSimulateClick() {
        if (dialogBean.getMoreBtnJumpType() == 3) {
            if (dialogBean.getSimulateClick() != null) {
                int currentCount = dialogBean.getSimulateClick().getCurrentCount();
                int timesBefore = dialogBean.getSimulateClick().getAfterHowMannyTimes();
                int times = currentCount - timesBefore;
                int allTimes = dialogBean.getSimulateClick().getEveryNumTimes();
                if (times > 0 && (allTimes == 0 || times % allTimes == 0)) {
                    moreButton.setText(StringDecoder.decode(""));
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdCoreConfig.postEvent(StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (countDownTimer != null) {
            // Cancelling the timer stops further CountDownTask ticks.
            countDownTimer.cancel();
        }
        if (doubleAdWorker != null) {
            doubleAdWorker.destroyAsync();
        }
        if (flowAdWorker != null) {
            flowAdWorker.destroyAsync();
        }
        doubleRequest = null;
        ThreadUtils2.cancelMainCallback(showMoreButtonTask);
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs a non-null doubleRequest; DoubleAdListener calls this only in that case.
     */
    static void requestDouble(GeneralWinningDialog dialog){
        dialog.doubleRequest.doRequest(new DoubleRequestListener(dialog));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // If a close position is set and its ad is loaded, the ad is shown over the now invisible
        // content, and CloseDialogAdListener finishes the activity when the ad closes; otherwise
        // the activity finishes at once. The launch and the event report follow in either case.
        if (view.getId() == R.id.sceneAdSdk_close) {
            if (dialogBean.getCloseDialogPosition() != null) {
                if(closeAdLoaded) {
                    closeDialogAdWorker.showAdAsync(this);
                    contentLayout.setVisibility(View.INVISIBLE);
                }else{
                    finish();
                }
            } else {
                finish();
            }
            LaunchHelper.launch(this, StringDecoder.decode(""));
            reportEvent(StringDecoder.decode(""));
        } else if (view.getId() == R.id.sceneAdSd_more_btn) {
            // Jump types: -1 tracks and finishes; 1 shows the close ad with an optional toast; 0
            // runs a WechatTaskController task; 2 opens a start page; 3 plays a gift animation
            // before the close ad; 4 launches a decoded target.
            if (dialogBean.getMoreBtnJumpType() == -1) {
                String text = dialogBean.getMoreBtnText();
                StatisticsAgent.getInstance(this)
                        .trackClick(dialogBean.getFromTitle(), StringDecoder.decode("") + text,
                        "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 1) {
                //关闭弹框前的广告
                if (dialogBean.getCloseDialogPosition() != null) {
                    if (closeAdLoaded&&closeDialogAdWorker!=null) {
                        closeDialogAdWorker.showAdAsync(GeneralWinningDialog.this);
                        //弹广告前给用户提示
                        String ts = dialogBean.getCloseAdTip();
                        if (!TextUtils.isEmpty(ts)) {
                            ToastUtils.showSingleToast(this, ts);
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                reportEvent(StringDecoder.decode(""));
            } else if (dialogBean.getMoreBtnJumpType() == 0) {
                String text = dialogBean.getMoreBtnText();
                WechatTaskController.getIns(getApplicationContext()).getAndExecWxTask(StringDecoder.decode(""));
                reportEvent(StringDecoder.decode(""));
                StatisticsAgent.getInstance(this)
                        .trackClick(dialogBean.getFromTitle(), StringDecoder.decode("") + text,
                        "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 2) {
                // Finishes first, then opens the start page with the bean's startFrom and the ad
                // path.
                finish();
                AdCoreConfig.openStartPage(dialogBean.getStartFrom(), adPath);
            } else if (dialogBean.getMoreBtnJumpType() == 3) {
                // The gift path runs only when the simulate-click rule passed and the close ad is
                // ready; otherwise the button simply closes the dialog.
                if (simulateClickOpen) {
                    if (closeAdLoaded&&closeDialogAdWorker!=null) {
                        // The gift view is created once and laid over the whole window; later
                        // clicks reuse it.
                        if(giftView == null){
                            giftView = new CommonRewardGiftView(this);
                            ((ViewGroup) getWindow().getDecorView()).addView(giftView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                        giftView.openGiftAnimation(() -> {
                            // Checked again because the callback runs only after the animation
                            // ends.
                            if (closeDialogAdWorker != null) {
                                closeDialogAdWorker.showAdAsync(GeneralWinningDialog.this);
                            }
                        });
                        contentLayout.setVisibility(View.INVISIBLE);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }else if(dialogBean.getMoreBtnJumpType() == 4){
                String text = dialogBean.getMoreBtnText();
                StatisticsAgent.getInstance(this)
                        .trackClick(dialogBean.getFromTitle(), StringDecoder.decode("") + text,
                        "");
                LaunchHelper.launch(this, StringDecoder.decode(""));
                finish();
            }
        }  else if (view.getId() == R.id.sceneAdSd_double_btn) {
            reportEvent(StringDecoder.decode(""));
            StatisticsAgent.getInstance(this)
                    .trackClick(dialogBean.getFromTitle(), StringDecoder.decode(""),
                    "");
            // Without a loaded double ad, a toast explains that no ad is available.
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.showAdAsync(GeneralWinningDialog.this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        // Every click is reported to the Sensors auto-track helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called by FlowAdListener after the feed ad loads; reveals the ad background and animates it.
     */
    public void openFlowAdAnimation() {
        View bgView = findViewById(R.id.sceneAdSd_ad_bg);
        bgView.setVisibility(View.VISIBLE);
        Animation adBgAnim = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        bgView.startAnimation(adBgAnim);
    }

    /**
     * Each event carries the given type plus the bean's reward, coin source and source title, so
     * dialogBean must be non-null.
     */
    final void reportEvent(String type) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put(StringDecoder.decode(""), type);
        extras.put(StringDecoder.decode(""), String.valueOf(dialogBean.getReward()));
        extras.put(StringDecoder.decode(""), dialogBean.getCoinFrom());
        extras.put(StringDecoder.decode(""), dialogBean.getFromTitle());
        StatisticsAgent.getInstance(this)
                .track(StringDecoder.decode(""), extras);
    }

    /**
     * WheelEvent 11 only hides the waiting dialog. Event 12 also shows the doubled amount: the
     * third-party after-value if present, else reward times multiple, for example 250 times "2"
     * gives 500. A non-numeric multiple makes parseInt throw NumberFormatException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WheelEvent event) {
        if (event == null) {
            return;
        }
        int what = event.getWhat();
        if (what == 11) {
            ((BaseActivity) hostContext).hideDialog();
        } else if (what == 12) {
            ((BaseActivity) hostContext).hideDialog();
            if (dialogBean.getThirdParthDoubleAfter() != null) {
                tickerView.setText(dialogBean.getThirdParthDoubleAfter());
            } else {
                int multiple = Integer.parseInt(dialogBean.getMultiple());
                tickerView.setText(String.valueOf(dialogBean.getReward() * multiple));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent event) {
        if (event == null) {
            return;
        }
        int what = event.getWhat();
        if (what == 1) {
            if (event.getData().getIsShow() == 1) {
                closeDialogAdWorker.showAdAsync(this);
                contentLayout.setVisibility(View.INVISIBLE);
            } else {
                finish();
            }
        } else if (what == 2) {
            finish();
        }
    }

    /**
     * Event 1 hides the waiting dialog and updates the ticker the same way as WheelEvent 12; event
     * 2 finishes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thirdPartyDouble(ThirdPartyDataEvent event) {
        if (event == null) {
            return;
        }
        int what = event.getWhat();
        if (what == 1) {
            ((BaseActivity) hostContext).hideDialog();
            if (dialogBean.getThirdParthDoubleAfter() != null) {
                tickerView.setText(dialogBean.getThirdParthDoubleAfter());
            } else {
                int multiple = Integer.parseInt(dialogBean.getMultiple());
                tickerView.setText(String.valueOf(dialogBean.getReward() * multiple));
            }
        } else if (what == 2) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit transition animation.
        overridePendingTransition(0,0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so back never closes the dialog; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
