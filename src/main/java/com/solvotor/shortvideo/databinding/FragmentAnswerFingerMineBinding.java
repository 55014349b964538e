/*
 * Binds the views of the fragment_answer_finger_mine layout: a LinearLayout root holding an
 * ImageView level_icon, a ProgressBar progress_bar and the TextViews total_text, percent_text,
 * rule_button and invite_button. Only the three-argument inflate overload is offered, and it
 * passes the inflated root to bind. bind resolves all six views in order and returns a binding
 * only when every one is found.
 */
package com.solvotor.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;

public final class FragmentAnswerFingerMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ruleButton;

  @NonNull
  public final TextView inviteButton;

  private FragmentAnswerFingerMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView levelIcon, @NonNull TextView totalText, @NonNull TextView percentText, @NonNull ProgressBar progressBar, @NonNull TextView ruleButton, @NonNull TextView inviteButton) {
    this.rootView = rootView;
    this.levelIcon = levelIcon;
    this.totalText = totalText;
    this.percentText = percentText;
    this.progressBar = progressBar;
    this.ruleButton = ruleButton;
    this.inviteButton = inviteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a parent and attachToParent false, the root gets layout parameters from the parent but is
   * not added to it, which leaves attachment to the caller.
   */
  @NonNull
  public static FragmentAnswerFingerMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_answer_finger_mine, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerFingerMineBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the return while id still holds that lookup's id. So the first
    // missing view in order, say progress_bar, is the one reported.
    missingId: {
      id = R.id.level_icon;
      ImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.percent_text;
      TextView percentText = rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rule_button;
      TextView ruleButton = rootView.findViewById(id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.invite_button;
      TextView inviteButton = rootView.findViewById(id);
      if (inviteButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException.
      return new FragmentAnswerFingerMineBinding((LinearLayout) rootView, levelIcon, totalText, percentText, progressBar, ruleButton, inviteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
