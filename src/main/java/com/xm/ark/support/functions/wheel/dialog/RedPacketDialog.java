/*
 * Shows a full-screen red-packet dialog with an animated packet; tapping the packet loads and
 * plays a rewarded ad. Once the ad reports its reward finished, the dialog asks WheelController
 * for the red-packet reward and opens RedpacketResultDialog with the awarded coins. A close button
 * stays hidden until a countdown ends: a Timer ticks it down once a second, and a server config
 * may reset its length. Call show(int, SceneAdRequest) so the amount and ad request are in place
 * before onCreate runs; dismissing the result dialog also dismisses this one and stops the timer.
 */
package com.xm.ark.support.functions.wheel.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.reward_download.view.SceneBaseDialog;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.wheel.controller.WheelController;
import com.xm.ark.support.functions.wheel.data.WheelGetRedPacketReward;
import com.xm.ark.utils.StatusBarUtil;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

public class RedPacketDialog extends SceneBaseDialog implements View.OnClickListener {

    public static final String DEFAULT_AD_ID = StringDecoder.decode("");
    /**
     * Seconds left before the close button appears. The timer thread decrements it and the config
     * callback rewrites it; the literal 3 in that callback assumes this starting value.
     */
    int countdown = 3;
    private View closeButton;
    private Timer countdownTimer;
    private int rewardAmount;
    private SceneAdRequest adRequest;
    /**
     * Set while an ad request is in flight, so repeated taps on the packet don't start a second
     * AdWorker; it is cleared on load failure or after the ad is shown.
     */
    boolean adLoading;

    public RedPacketDialog(Context context) {
        // Passes -1 where the result dialog passes a layout id, because onCreate inflates and sets
        // the content view itself. Being non-cancelable, back presses and outside touches don't
        // close it.
        super(context, R.style.SceneDialogFullScreen, -1);
        setCancelable(false);
        // Default ad request, replaced only when show receives a non-null one.
        adRequest = new SceneAdRequest(StringDecoder.decode(""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.scenesdk_wheel_redpacket_dialog_layout, null);
        setContentView(contentView);
        LottieAnimationView animationView = (LottieAnimationView) findViewById(R.id.lottie_view);
        animationView.setImageAssetsFolder(StringDecoder.decode(""));
        animationView.setAnimation(StringDecoder.decode(""));
        animationView.playAnimation();
        animationView.setOnClickListener(this);

        TextView rewardMoney = (TextView) findViewById(R.id.reward_money);
        // rewardAmount must already be set by show; Dialog runs onCreate once per instance, so
        // later show calls on the same dialog won't refresh this text.
        rewardMoney.setText(rewardAmount+"");
        // If the font asset can't be loaded, the exception is swallowed and the text keeps its
        // default typeface.
        try {
            Typeface mNewTypeface = Typeface.createFromAsset(getContext().getAssets(), StringDecoder.decode(""));
            rewardMoney.setTypeface(mNewTypeface);
        } catch (Exception e) {

        }
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        StatusBarUtil.translateDialog(getWindow());
        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(this);

        // First tick after one second, then every second, so with the default of 3 the close
        // button appears after about three seconds. The task runs on the Timer's own thread, which
        // is why showCloseButton posts to the view.
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdown--;
                if (countdown <= 0) {
                    showCloseButton(RedPacketDialog.this);
                    countdownTimer.cancel();
                }
            }
        }, 1000, 1000);

        //获取倒计时配置
        WheelController.getIns(getContext()).requestCountdownTimeConfig(new ICommonRequestListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (!response.has(StringDecoder.decode(""))) {
                        return;
                    }
                    int configuredCountdown = response.getInt(StringDecoder.decode(""));
                    // The server value replaces the default minus the seconds already elapsed (3
                    // minus what is left). With a config of 5 and one tick passed, countdown
                    // becomes 5 - 1 = 4; with a config of 2 and two ticks passed, it becomes 0.
                    countdown = configuredCountdown - (3 - countdown);

                    // A result below 1 means the configured time has already run out, so the
                    // button is shown at once.
                    if(countdown<1){
                        countdown = 0;
                        showCloseButton(RedPacketDialog.this);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * Posting to closeButton moves the work onto the view's UI thread, since callers may run on
     * the timer thread. The button fades from 30% to full opacity over 300 ms.
     */
    static void showCloseButton(final RedPacketDialog dialog) {
        dialog.closeButton.post(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1);
                alphaAnimation.setDuration(300);
                dialog.closeButton.setAnimation(alphaAnimation);
                dialog.closeButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The timer is created in onCreate, so it is still null if dismiss runs before the dialog
        // was ever shown.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lottie_view) {
            if (!adLoading){
                //拉取广告
                adLoading = true;
                // activity comes from SceneBaseDialog; the ad is requested and shown against it
                // rather than against this dialog's context.
                AdWorker adWorker = new AdWorker(activity, adRequest, null, null);
                adWorker.setAdListener(new AdEventListener() {

                    @Override
                    public void onAdFailed(String msg) {
                        adLoading = false;
                        // 广告错误
                        ToastUtils.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdLoaded() {
                        // When isDestroy() reports true, this returns before showing the ad and
                        // before clearing adLoading.
                        if (isDestroy()){
                            return;
                        }
                        adWorker.showAdAsync(activity);
                        adLoading = false;
                    }

                    @Override
                    public void onVideoFinish() {
                        super.onVideoFinish();
                    }

                    // The red packet is opened only from this callback, after the ad reports its
                    // reward finished.
                    @Override
                    public void onRewardFinish() {
                        //打开红包
                        requestOpenReward();
                    }

                    @Override
                    public void onStimulateSuccess() {

                    }
                });
                adWorker.requestNormalWithCallback();
            }

        } else if (id == R.id.close_btn) {
            dismiss();
        }
        // Every click reaches the analytics helper, whichever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Asks the server for the actual reward. On success this dialog's content is hidden rather
     * than dismissed, so it stays behind the result dialog until ResultDismissListener dismisses
     * it. On failure the server's message is toasted, and the packet can be tapped again for
     * another ad.
     */
    protected void requestOpenReward() {
        WheelController.getIns(getContext()).requestWheelRedPacketReward(new ICommonRequestListener<WheelGetRedPacketReward>() {
            @Override
            public void onSuccess(WheelGetRedPacketReward response) {
                getContentView().setVisibility(View.GONE);
                RedpacketResultDialog redpacketResultDialog = new RedpacketResultDialog(activity);
                redpacketResultDialog.setOnDismissListener(new ResultDismissListener(RedPacketDialog.this));
                // The award coin count is passed as text; RedpacketResultDialog parses it back
                // into an int.
                redpacketResultDialog.show(response.getAwardCoin() + "");
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Stores the amount and the optional ad request before super.show(), because the first show
     * triggers onCreate, which reads both.
     */
    public void show(int rewardAmount, SceneAdRequest request) {
        this.rewardAmount = rewardAmount;
        if (request != null) {
            this.adRequest = request;
        }
        super.show();
    }
}
