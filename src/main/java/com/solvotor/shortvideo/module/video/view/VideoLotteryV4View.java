/*
 * A draggable floating countdown widget. setTipsText takes a seconds value and does one of three
 * things: it hides the tip for -1, shows a ready state with a playing Lottie animation for zero or
 * less, or shows a countdown tip with the progress layout for a positive value. The last value
 * other than -1 is kept in secondNum and returned by getSecondNum. showDialog creates one
 * PopupDialog on first use, with dismiss and withdraw-success listeners bound to this view, and
 * shows that same dialog on every call.
 */
package com.solvotor.shortvideo.module.video.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.obrifen.server.ctsdeceit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.view.DraggableTouchListener;
import com.xm.ark.utils.PxUtils;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.main.other.PopupDialog;

import unnamed.StringHelper;

public class VideoLotteryV4View extends ConstraintLayout {
    private LottieAnimationView animationView;
    private LinearLayout progressLayout;
    public  static final int INITIAL_NUM = 0;
    PopupDialog dialog;
    private TextView tipsView;
    private DraggableTouchListener guideHelper;
    /**
     * Is 0 before any setTipsText call; -1 is never stored, because that path returns first.
     */
    private int secondNum;
    public VideoLotteryV4View(@NonNull Context context) {
        this(context,null);
    }
    public VideoLotteryV4View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public int getSecondNum() {
        return secondNum;
    }

    public VideoLotteryV4View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        View view = inflate(getContext(), R.layout.qh,this);
        TextView titleTv = view.findViewById(R.id.au2);
        progressLayout = view.findViewById(R.id.a9_);
        animationView = view.findViewById(R.id.a_3);
        TextView progressTv = view.findViewById(R.id.as4);
        ConstraintLayout parent = view.findViewById(R.id.fo);
        tipsView = view.findViewById(R.id.av7);
        // The drag helper uses 2dp margins on every side; this class has no setter to replace the
        // tap listener given here.
        guideHelper = new DraggableTouchListener(this);
        guideHelper.setMargins(PxUtils.dip2px(2), PxUtils.dip2px(2), PxUtils.dip2px(2), PxUtils.dip2px(2));
        guideHelper.setOnDragClickListener(new TipsTapListener(this));
    }

    //首次调用时创建弹窗，然后显示
    public void showDialog() {
        if(dialog == null) {
            dialog = new PopupDialog(getContext());
            // The listeners are attached only when the dialog is created, so repeated showDialog
            // calls never stack extra listeners.
            dialog.setOnDismissListener(new VideoDismissListener(this));
            dialog.setOnWithdrawSuccessListener(new DialogActionListener(this));
        }
        dialog.show();
    }
    public void setTipsText(int second) {
        // -1 hides the tip and returns before secondNum is updated, so getSecondNum keeps the
        // previous value.
        if(second==-1){
            tipsView.setVisibility(GONE);
            return;
        }
        tipsView.setVisibility(VISIBLE);
        secondNum=second;
        // Both texts are built on every call and the branch below picks one; the default text's
        // span is a fixed range from character 1 to 3.
        SpannableStringBuilder defaultSpannableStringBuilder=new SpannableStringBuilder(StringDecoder.decode(""));
        defaultSpannableStringBuilder.setSpan(new ClickableSpan() {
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
        }, 1,3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The countdown text is decoded text, then the seconds, then more decoded text. The spans
        // cover the digits from character 2 and a second range offset by the digit count. For
        // example, second 15 gives spans 2 to 4 and 8 to 10.
        SpannableStringBuilder countdownStringBuilder=new SpannableStringBuilder(StringDecoder.decode( "")+ String.valueOf(second)+StringDecoder.decode(""));
        countdownStringBuilder.setSpan(new ClickableSpan() {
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
        }, 2,2+ String.valueOf(second).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        countdownStringBuilder.setSpan(new ClickableSpan() {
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
        }, 6+ String.valueOf(second).length(), 8+ String.valueOf(second).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Zero and any negative value other than -1 count as finished. The progress layout becomes
        // INVISIBLE, which keeps its space, so the widget does not change size.
        if(second<=0){
            animationView.setVisibility(VISIBLE);
            animationView.playAnimation();
            progressLayout.setVisibility(INVISIBLE);
            tipsView.setText(defaultSpannableStringBuilder);
            tipsView.setBackgroundResource(R.mipmap.ct);
        }else{
            // Cancelling stops an animation started by an earlier zero-or-less call before the
            // view is hidden.
            animationView.cancelAnimation();
            progressLayout.setVisibility(VISIBLE);
            animationView.setVisibility(INVISIBLE);
            tipsView.setText(countdownStringBuilder);
            tipsView.setBackgroundResource(R.mipmap.cs);
        }
    }

}
