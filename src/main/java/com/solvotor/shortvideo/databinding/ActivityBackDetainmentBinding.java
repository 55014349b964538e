/*
 * Binds the views of the activity_back_detainment layout, a LinearLayout root holding the
 * TextViews exit_button and reward_button. Either inflate overload creates the root and hands it
 * to bind, or a caller passes an already inflated root to bind itself. bind fails before
 * construction if a view is absent, so the public fields are never null.
 */
package com.solvotor.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;

public final class ActivityBackDetainmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final TextView rewardButton;

  private ActivityBackDetainmentBinding(@NonNull LinearLayout rootView, @NonNull TextView exitButton, @NonNull TextView rewardButton) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.rewardButton = rewardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackDetainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so a given parent only supplies layout parameters. Attaching
    // happens by hand below, and a null parent with attachToParent true would throw there.
    View root = inflater.inflate(R.layout.activity_back_detainment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackDetainmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing view's id in id for the
    // message.
    missingId: {
      id = R.id.exit_button;
      TextView exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.reward_button;
      TextView rewardButton = rootView.findViewById(id);
      if (rewardButton == null) {
        break missingId;
      }

      return new ActivityBackDetainmentBinding((LinearLayout) rootView, exitButton, rewardButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
