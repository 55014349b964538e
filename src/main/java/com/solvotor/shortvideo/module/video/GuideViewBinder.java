/*
 * Once a guide layout is inflated, wires its views. It scales a tip text, starts the top gold
 * view's guide display, and gives the lottery view a tap listener that removes the guide. It plays
 * a Lottie animation and sets click listeners on the animation and on a text view, all bound to
 * the same fragment and guide.
 */
package com.solvotor.shortvideo.module.video;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.hubert.guide.core.Controller;
import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.video.view.VideoLotteryV3View;
import com.solvotor.shortvideo.module.video.view.VideoTopGoldV2View;

import java.util.Objects;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

/**
 * 引导页视图绑定器
 * 实现GuideLayoutListener接口，在引导页布局加载后绑定视图
 */
public final class GuideViewBinder implements OnLayoutInflatedListener {
    
    public final VideoSecondFragment fragment;
    
    public GuideViewBinder(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onLayoutInflated(View view, Controller guide) {
        VideoSecondFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        final TextView goldTipView = view.findViewById(R.id.asn);
        // Both lookups use the same id, so goldTipView and textView are one view; the scaled tip
        // is also the view that gets the text click listener.
        final TextView textView = view.findViewById(R.id.asn);
        final LottieAnimationView lottieView = view.findViewById(R.id.a_7);
        // With a 1 ms duration the 1.5x scale applies almost at once; the listener is handed the
        // fragment and this view.
        goldTipView.animate()
                .scaleX(1.5f)
                .scaleY(1.5f)
                .setDuration(1L)
                .setListener(new TextScaleAnimatorListener(fragment, goldTipView))
                .start();
        VideoTopGoldV2View goldView = view.findViewById(R.id.ny);
        goldView.setGuideShow(2500);
        VideoLotteryV3View lotteryV3View = view.findViewById(R.id.awi);
        lotteryV3View.setGuidePage(new GuideClickListener(fragment, guide));
        lottieView.setAnimation(StringDecoder.decode(""));
        lottieView.playAnimation();
        lottieView.setOnClickListener(new GuideLottieClickListener(fragment, guide));
        textView.setOnClickListener(new GuideTextClickListener(fragment, guide));
    }
}
