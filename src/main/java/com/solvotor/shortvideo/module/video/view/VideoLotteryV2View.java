/*
 * Shows answer progress toward a lottery unlock as a draggable floating widget. updateProgress
 * sets currentNum and needNum, either from a count capped at 5 or from the answer packet's totals,
 * and then shows either a remaining-count tip with a current/need counter or a done state.
 * onAnswer adds one to the stored packet's counters and runs updateProgress again, but it does
 * nothing until updateProgress has stored a packet. onClickLottery continues only when currentNum
 * has reached needNum and LotteryGuard.disabled is false; it then tracks the event and sends a
 * built route through WebEventSender.
 */
package com.solvotor.shortvideo.module.video.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.obrifen.server.ctsdeceit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.adcore.ad.view.DraggableTouchListener;
import com.xm.ark.utils.PxUtils;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.video.bean.AnswerPacketInfo;
import com.solvotor.shortvideo.module.video.bean.GoldMsgBean;
import com.obraren.tool.network.NetworkClient;

import unnamed.EventTracker;
import unnamed.LotteryGuard;
import unnamed.StringHelper;
import unnamed.WebEventSender;

public class VideoLotteryV2View extends ConstraintLayout {
    private FrameLayout frameLayout;
    private TextView countText;
    private TextView doneText;
    private View progressView;
    private TextView tipsText;
    private DraggableTouchListener guideHelper;
    /**
     * Holds the last packet passed to updateProgress; it is null until then, and while it is null
     * onAnswer does nothing.
     */
    private AnswerPacketInfo answerPacket;
    private int currentNum = 0;
    /**
     * The defaults 0 and 12 mean onClickLottery rejects taps until updateProgress or setCurrentNum
     * changes them.
     */
    private int needNum = 12;
    public VideoLotteryV2View(@NonNull Context context) {
        this(context,null);
    }

    public VideoLotteryV2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public VideoLotteryV2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        View view = inflate(getContext(), R.layout.qf,this);
        LottieAnimationView animationView = view.findViewById(R.id.a_3);
        countText = view.findViewById(R.id.aro);
        progressView = view.findViewById(R.id.axi);
        frameLayout = view.findViewById(R.id.m1);
        tipsText = view.findViewById(R.id.av7);
        doneText = view.findViewById(R.id.aun);
        // The drag helper is built on this view with 2dp margins on every side; setGuidePage can
        // later replace the tap listener set here.
        guideHelper = new DraggableTouchListener(this);
        guideHelper.setMargins(PxUtils.dip2px(2), PxUtils.dip2px(2), PxUtils.dip2px(2), PxUtils.dip2px(2));
        guideHelper.setOnDragClickListener(new LotteryTapHandler(this));

    }

    public void setGoldMsg(GoldMsgBean mGoldMsgBean) {
    }

    public int getCurrentNum() { return currentNum; }
    /**
     * The result flag becomes updateProgress's isQuestion argument: true takes the capped
     * allAnswerCount path, and false reads the packet's total, which has just gone up by one.
     */
    public void onAnswer(boolean result, int allAnswerCount) {
        if (answerPacket != null) {
            answerPacket.setTotalAnswerCount(answerPacket.getTotalAnswerCount() + 1);
            answerPacket.setAllAnswerCount(answerPacket.getAllAnswerCount()+1);
            updateProgress(answerPacket, result, allAnswerCount);
        }
    }

    /**
     * The progress check runs first, so a user who has not finished still sees the toast even when
     * LotteryGuard.disabled is set; tracking and the web event happen only after both checks pass.
     */
    public void onClickLottery(String eventId) {
        if (currentNum < needNum) {
            ToastUtils.showSingleToast(getContext(), StringDecoder.decode( ""));
            return;
        }
        if (LotteryGuard.disabled) {
            return;
        }
        EventTracker.track(eventId);
        String route = NetworkClient.buildUrl(StringDecoder.decode(""));
        WebEventSender.sendWebInterfaceEvent(getContext(), route, true, false, "", true);
    }

    /**
     * Stores the packet first so that later onAnswer calls update it. When isQuestion is false,
     * answerPacketInfo must be non-null because its getters are called. Example: isQuestion true
     * with allAnswerCount 7 gives currentNum 5 and needNum 5, so the done state shows; with
     * allAnswerCount 3 the tip shows 2 remaining and the counter is built from 3 and 5.
     */
    public void updateProgress(AnswerPacketInfo answerPacketInfo, boolean isQuestion, int allAnswerCount) {
        answerPacket = answerPacketInfo;
        if (isQuestion) {
            if (allAnswerCount >= 5) {
                currentNum = 5;
            } else {
                currentNum = allAnswerCount;
            }

            // The goal is fixed at 5 in this mode, which matches the cap above, so currentNum
            // never passes needNum here.
            needNum = 5;
        } else {
            currentNum = answerPacketInfo.getTotalAnswerCount();
            needNum = answerPacketInfo.getNeedAnswerCount();
        }
        // The span offsets are fixed character positions that depend on the length of the decoded
        // text around the number. The first span starts at 2 and covers the remaining count's
        // digits; the second is shifted by the same digit count. For example, 12 remaining gives
        // spans 2 to 4 and 9 to 11.
        if (needNum > currentNum) {
            String message = StringDecoder.decode( "") + (needNum - currentNum) + StringDecoder.decode( "");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View widget) {
                    // These click handlers only report the click to Sensors Data; what the user
                    // sees comes from updateDrawState restyling the span's range.
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    StringHelper.applyTextStyle("", ds, false);
                }
            }, 2, 2 + String.valueOf(needNum - currentNum).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View widget) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    StringHelper.applyTextStyle("", ds, false);
                }
            }, 7 + String.valueOf(needNum - currentNum).length(), 9 + String.valueOf(needNum - currentNum).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsText.setText(spannableStringBuilder);
            tipsText.setVisibility(View.VISIBLE);
        } else {
            tipsText.setVisibility(View.INVISIBLE);
        }
        // This condition is the complement of the tip check above, so reaching the goal always
        // pairs a hidden tip with the done state.
        if (currentNum >= needNum) {
            doneText.setVisibility(VISIBLE);
            // The done state sets a background that the else branch clears with null, so going
            // back to progress mode removes it.
            frameLayout.setBackgroundResource(R.drawable.au);
            countText.setVisibility(GONE);
            progressView.setVisibility(GONE);
        } else {
            doneText.setVisibility(GONE);
            frameLayout.setBackground(null);
            countText.setVisibility(VISIBLE);
            progressView.setVisibility(VISIBLE);

            StringBuilder messages = new StringBuilder();
            // The counter text is currentNum, then decoded text, then needNum. The span from 0 to
            // the digit count of currentNum styles only the current value: 3 gives 0 to 1, and 10
            // gives 0 to 2.
            StringHelper.appendIntAndDecoded(messages, currentNum, "");
            String message=messages.append(needNum).toString();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View widget) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    StringHelper.applyTextStyle("", ds, false);
                }
            }, 0, String.valueOf(currentNum).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            countText.setText(spannableStringBuilder);
        }

    }

    /**
     * Changes only the value that onClickLottery checks; the displayed counter stays the same
     * until the next updateProgress, which also overwrites this value.
     */
    public void setCurrentNum(int currentNum) { this.currentNum = currentNum; }

    /**
     * Replaces the tap listener that the constructor put on the drag helper.
     */
    public void setGuidePage(DraggableTouchListener.OnTapListener onTapListener) {
        if (guideHelper != null) {
            guideHelper.setOnDragClickListener(onTapListener);
        }
    }
 
}
