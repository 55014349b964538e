/*
 * Binds the views of the activity_coin_box layout: a LinearLayout root holding an ImageView
 * iv_circle_close and five TextViews tv_coin, tv_tip, tv_rule, tv_desc and tv_cash. Inflation
 * through either overload and direct binding of an existing root both go through bind. bind
 * resolves all six views in order and throws at the first one absent, so a binding exists only
 * with every field set.
 */
package com.solvotor.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;

public final class ActivityCoinBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCircleClose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvCash;

  /**
   * Only bind calls this constructor, after checking that each argument is non-null.
   */
  private ActivityCoinBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCircleClose, @NonNull TextView tvCoin, @NonNull TextView tvTip, @NonNull TextView tvRule, @NonNull TextView tvDesc, @NonNull TextView tvCash) {
    this.rootView = rootView;
    this.ivCircleClose = ivCircleClose;
    this.tvCoin = tvCoin;
    this.tvTip = tvTip;
    this.tvRule = tvRule;
    this.tvDesc = tvDesc;
    this.tvCash = tvCash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the return value the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_coin_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinBoxBinding bind(@NonNull View rootView) {
    int id;
    // The order of these six lookups decides which id is reported. If tv_rule and tv_cash were
    // both missing, id would hold tv_rule's id when the break fires, since tv_cash is never
    // reached.
    missingId: {
      id = R.id.iv_circle_close;
      ImageView ivCircleClose = rootView.findViewById(id);
      if (ivCircleClose == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      return new ActivityCoinBoxBinding((LinearLayout) rootView, ivCircleClose, tvCoin, tvTip, tvRule, tvDesc, tvCash);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
