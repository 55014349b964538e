/*
 * Binds the views of the activity_back_detainment_v2_style1 layout: a LinearLayout root with the
 * TextViews exit_button and stay_button. The inflate overloads inflate that layout and pass the
 * root to bind, which looks up both views before building the immutable binding.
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

public final class ActivityBackDetainmentV2Style1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final TextView stayButton;

  private ActivityBackDetainmentV2Style1Binding(@NonNull LinearLayout rootView, @NonNull TextView exitButton, @NonNull TextView stayButton) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.stayButton = stayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackDetainmentV2Style1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-generated layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackDetainmentV2Style1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_back_detainment_v2_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackDetainmentV2Style1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Breaking out of this labeled block skips the return and reaches
    // the throw with id set to the first view not found.
    missingId: {
      id = R.id.exit_button;
      TextView exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.stay_button;
      TextView stayButton = rootView.findViewById(id);
      if (stayButton == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBackDetainmentV2Style1Binding((LinearLayout) rootView, exitButton, stayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
