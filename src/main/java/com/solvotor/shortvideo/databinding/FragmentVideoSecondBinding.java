/*
 * Inflates a layout with a ConstraintLayout root that holds many task, reward and lottery views.
 * It exposes those views through public fields, several of which are extra names for the same view
 * object. inflate looks up twenty-six children in a fixed order and throws with the first missing
 * id's resource name. The constructor then assigns fields, looks up four more views by id, and
 * sets alias fields to objects already held. A change made through one alias, such as cashView, is
 * seen through its twins, such as ivTaskCoin and topCoinView.
 */
package com.solvotor.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obrifen.server.ctsdeceit.R;
import com.tools.base.view.MultipleStatusView;
import com.solvotor.shortvideo.module.video.view.VideoLotteryV2View;
import com.solvotor.shortvideo.module.video.view.VideoLotteryV3View;
import com.solvotor.shortvideo.module.video.view.VideoTopCoinV2View;
import com.solvotor.shortvideo.module.video.view.VideoTopGoldV2View;
import com.solvotor.shortvideo.StringDecoder;

public final class FragmentVideoSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * carousel holds the FrameLayout found under the second lookup id; the first FrameLayout
   * (backgroundTask) is not stored.
   */
  @NonNull
  public final FrameLayout carousel;

  @NonNull
  public final ImageView bannerTask;

  @NonNull
  public final LinearLayout bottom2Left;

  @NonNull
  public final LinearLayout bottom2Mid;

  @NonNull
  public final LinearLayout bottom2Right;

  @NonNull
  public final LinearLayout bottomTask;

  @NonNull
  public final LottieAnimationView bubbleLeft;

  @NonNull
  public final LottieAnimationView bubbleMid;

  @NonNull
  public final LottieAnimationView bubbleRight;

  /**
   * desc holds the TextView passed as desc1, not the ConstraintLayout constructor parameter of the
   * same name.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final TextView ext1;

  @NonNull
  public final TextView ext2;

  @NonNull
  public final TextView ext3;

  @NonNull
  public final TextView extFirst;

  @NonNull
  public final TextView headBannerCta;

  @NonNull
  public final VideoLotteryV2View ivLotteryTask;

  @NonNull
  public final VideoLotteryV3View ivLotteryTask2;

  @NonNull
  public final VideoTopCoinV2View ivTaskCoin;

  @NonNull
  public final VideoTopGoldV2View ivTaskGold;

  @NonNull
  public final View viewBg;

  /**
   * From here down, most fields alias views already held above. topCoinView and cashView are the
   * same object as ivTaskCoin.
   */
  @NonNull
  public final VideoTopCoinV2View topCoinView;

  /**
   * Same object as ivTaskGold and partnerMenu.
   */
  @NonNull
  public final VideoTopGoldV2View topGoldView;

  /**
   * Same object as viewBg and rewardGlow.
   */
  @NonNull
  public final View backgroundView;

  /**
   * lottieSecond is bubbleLeft, and lottieThird is bubbleRight.
   */
  @NonNull
  public final LottieAnimationView lottieSecond;

  @NonNull
  public final LottieAnimationView lottieThird;

  /**
   * leftLayout, centerLayout, rightLayout and bottomLayout are bottom2Left, bottom2Mid,
   * bottom2Right and bottomTask respectively.
   */
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView descText;

  /**
   * countText, rewardText, backgroundImage and frameContainer are the only fields filled by a
   * lookup inside the constructor rather than by inflate.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView rewardText;

  /**
   * rewardBackground refers to this same view.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final VideoTopCoinV2View cashView;

  @NonNull
  public final VideoTopGoldV2View partnerMenu;

  /**
   * answerView is ivLotteryTask, and coinProgressView is ivLotteryTask2.
   */
  @NonNull
  public final VideoLotteryV2View answerView;

  @NonNull
  public final VideoLotteryV3View coinProgressView;

  /**
   * Same TextView as desc2.
   */
  @NonNull
  public final TextView answerCountText;

  /**
   * videoContainer is bottom2Right, and rewardContainer is bottom2Mid.
   */
  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final LinearLayout rewardContainer;

  /**
   * vipGoldIcon is ext2, videoTimer is desc1 (also desc and descText), and searchNum is extFirst.
   */
  @NonNull
  public final TextView vipGoldIcon;

  @NonNull
  public final TextView videoTimer;

  @NonNull
  public final TextView searchNum;

  /**
   * The only field holding bubbleBig.
   */
  @NonNull
  public final LottieAnimationView rewardLottie;

  @NonNull
  public final View rewardGlow;

  @NonNull
  public final ImageView rewardBackground;

  /**
   * normalTipLayout is bottom2Left, and streakLayout is bottomTask, so each also shares an object
   * with a positional layout field.
   */
  @NonNull
  public final LinearLayout normalTipLayout;

  @NonNull
  public final LinearLayout streakLayout;

  /**
   * digitFirst and digitSecond are the only fields holding wg1 and wg2.
   */
  @NonNull
  public final ImageView digitFirst;

  @NonNull
  public final ImageView digitSecond;

  /**
   * answerHint is ext3, tipLayout is desc3, and tipArrow is bannerTask.
   */
  @NonNull
  public final TextView answerHint;

  @NonNull
  public final TextView tipLayout;

  @NonNull
  public final ImageView tipArrow;

  /**
   * backgroundTask, cttt and the ConstraintLayout parameter desc, which is the root itself, are
   * received but not stored. bubbleBig, wg1 and wg2 are stored only under their alias names.
   */
  private FragmentVideoSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundTask, @NonNull FrameLayout carousel,
      @NonNull ImageView bannerTask, @NonNull LinearLayout bottom2Left,
      @NonNull LinearLayout bottom2Mid, @NonNull LinearLayout bottom2Right,
      @NonNull LinearLayout bottomTask, @NonNull LottieAnimationView bubbleBig,
      @NonNull LottieAnimationView bubbleLeft, @NonNull LottieAnimationView bubbleMid,
      @NonNull LottieAnimationView bubbleRight, @NonNull MultipleStatusView cttt,
      @NonNull ConstraintLayout desc, @NonNull TextView desc1, @NonNull TextView desc2,
      @NonNull TextView desc3, @NonNull TextView ext1, @NonNull TextView ext2, @NonNull TextView ext3,
      @NonNull TextView extFirst, @NonNull TextView headBannerCta,
      @NonNull VideoLotteryV2View ivLotteryTask, @NonNull VideoLotteryV3View ivLotteryTask2,
      @NonNull VideoTopCoinV2View ivTaskCoin, @NonNull VideoTopGoldV2View ivTaskGold,
      @NonNull View viewBg, @NonNull ImageView wg1, @NonNull ImageView wg2) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.bannerTask = bannerTask;
    this.bottom2Left = bottom2Left;
    this.bottom2Mid = bottom2Mid;
    this.bottom2Right = bottom2Right;
    this.bottomTask = bottomTask;
    this.bubbleLeft = bubbleLeft;
    this.bubbleMid = bubbleMid;
    this.bubbleRight = bubbleRight;
    // desc and descText below both take desc1, and videoTimer does too, so the three fields are
    // one TextView.
    this.desc = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.ext1 = ext1;
    this.ext2 = ext2;
    this.ext3 = ext3;
    this.extFirst = extFirst;
    this.headBannerCta = headBannerCta;
    this.ivLotteryTask = ivLotteryTask;
    this.ivLotteryTask2 = ivLotteryTask2;
    this.ivTaskCoin = ivTaskCoin;
    this.ivTaskGold = ivTaskGold;
    this.viewBg = viewBg;
    // These alias assignments reuse the objects already passed in; no further views are created or
    // looked up.
    this.topCoinView = ivTaskCoin;
    this.topGoldView = ivTaskGold;
    this.backgroundView = viewBg;
    this.lottieSecond = bubbleLeft;
    this.lottieThird = bubbleRight;
    this.leftLayout = bottom2Left;
    this.centerLayout = bottom2Mid;
    this.rightLayout = bottom2Right;
    this.bottomLayout = bottomTask;
    this.descText = desc1;
    // These four lookups search the tree under rootView by id. They run after inflate's ordered
    // checks and are not part of them.
    this.countText = rootView.findViewById(R.id.count_text);
    this.rewardText = rootView.findViewById(R.id.reward_text);
    this.backgroundImage = rootView.findViewById(R.id.background_image);
    this.frameContainer = rootView.findViewById(R.id.frame_container);
    this.cashView = ivTaskCoin;
    this.partnerMenu = ivTaskGold;
    this.answerView = ivLotteryTask;
    this.coinProgressView = ivLotteryTask2;
    this.answerCountText = desc2;
    this.videoContainer = bottom2Right;
    this.rewardContainer = bottom2Mid;
    this.vipGoldIcon = ext2;
    this.videoTimer = desc1;
    this.searchNum = extFirst;
    this.rewardLottie = bubbleBig;
    this.rewardGlow = viewBg;
    // This copies the backgroundImage field set above, so it must stay after that assignment or it
    // would copy null.
    this.rewardBackground = this.backgroundImage;
    this.normalTipLayout = bottom2Left;
    this.streakLayout = bottomTask;
    // wg1 and wg2 reach callers only under these names.
    this.digitFirst = wg1;
    this.digitSecond = wg2;
    this.answerHint = ext3;
    this.tipLayout = desc3;
    this.tipArrow = bannerTask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.ds, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.lw;
      FrameLayout backgroundTask = rootView.findViewById(id);
      if (backgroundTask == null) {
        break missingId;
      }

      id = R.id.lz;
      FrameLayout carousel = rootView.findViewById(id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.rd;
      ImageView bannerTask = rootView.findViewById(id);
      if (bannerTask == null) {
        break missingId;
      }

      id = R.id.a8z;
      LinearLayout bottom2Left = rootView.findViewById(id);
      if (bottom2Left == null) {
        break missingId;
      }

      id = R.id.a90;
      LinearLayout bottom2Mid = rootView.findViewById(id);
      if (bottom2Mid == null) {
        break missingId;
      }

      id = R.id.a92;
      LinearLayout bottom2Right = rootView.findViewById(id);
      if (bottom2Right == null) {
        break missingId;
      }

      id = R.id.a9c;
      LinearLayout bottomTask = rootView.findViewById(id);
      if (bottomTask == null) {
        break missingId;
      }

      // bubbleBig must be present even though it is kept only as rewardLottie.
      id = R.id.a_4;
      LottieAnimationView bubbleBig = rootView.findViewById(id);
      if (bubbleBig == null) {
        break missingId;
      }

      id = R.id.a_5;
      LottieAnimationView bubbleLeft = rootView.findViewById(id);
      if (bubbleLeft == null) {
        break missingId;
      }

      id = R.id.a_6;
      LottieAnimationView bubbleMid = rootView.findViewById(id);
      if (bubbleMid == null) {
        break missingId;
      }

      id = R.id.a_9;
      LottieAnimationView bubbleRight = rootView.findViewById(id);
      if (bubbleRight == null) {
        break missingId;
      }

      // cttt must exist in the layout, but the binding does not keep it.
      id = R.id.ab1;
      MultipleStatusView cttt = rootView.findViewById(id);
      if (cttt == null) {
        break missingId;
      }

      // The root is reused as desc without a lookup, so this step has no missing-id check; the
      // cast fails if the root is not a ConstraintLayout.
      ConstraintLayout desc = (ConstraintLayout) rootView;

      id = R.id.ash;
      TextView desc1 = rootView.findViewById(id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.asi;
      TextView desc2 = rootView.findViewById(id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.asj;
      TextView desc3 = rootView.findViewById(id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.asl;
      TextView ext1 = rootView.findViewById(id);
      if (ext1 == null) {
        break missingId;
      }

      id = R.id.asq;
      TextView ext2 = rootView.findViewById(id);
      if (ext2 == null) {
        break missingId;
      }

      id = R.id.asu;
      TextView ext3 = rootView.findViewById(id);
      if (ext3 == null) {
        break missingId;
      }

      id = R.id.asv;
      TextView extFirst = rootView.findViewById(id);
      if (extFirst == null) {
        break missingId;
      }

      id = R.id.ati;
      TextView headBannerCta = rootView.findViewById(id);
      if (headBannerCta == null) {
        break missingId;
      }

      id = R.id.awi;
      VideoLotteryV2View ivLotteryTask = rootView.findViewById(id);
      if (ivLotteryTask == null) {
        break missingId;
      }

      id = R.id.awj;
      VideoLotteryV3View ivLotteryTask2 = rootView.findViewById(id);
      if (ivLotteryTask2 == null) {
        break missingId;
      }

      id = R.id.awu;
      VideoTopCoinV2View ivTaskCoin = rootView.findViewById(id);
      if (ivTaskCoin == null) {
        break missingId;
      }

      id = R.id.awv;
      VideoTopGoldV2View ivTaskGold = rootView.findViewById(id);
      if (ivTaskGold == null) {
        break missingId;
      }

      // This id comes from a library's R class, so the layout must carry that same id.
      id = com.xm.ark.support.R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.axb;
      ImageView wg1 = rootView.findViewById(id);
      if (wg1 == null) {
        break missingId;
      }

      id = R.id.axc;
      ImageView wg2 = rootView.findViewById(id);
      if (wg2 == null) {
        break missingId;
      }

      // All twenty-six lookups passed; the root cast again assumes a ConstraintLayout.
      return new FragmentVideoSecondBinding((ConstraintLayout) rootView, backgroundTask, carousel,
          bannerTask, bottom2Left, bottom2Mid, bottom2Right, bottomTask, bubbleBig, bubbleLeft,
          bubbleMid, bubbleRight, cttt, desc, desc1, desc2, desc3, ext1, ext2, ext3, extFirst,
          headBannerCta, ivLotteryTask, ivLotteryTask2, ivTaskCoin, ivTaskGold, viewBg, wg1, wg2);
    }
    // The failed id's resource name, such as a package:id/name string, ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
