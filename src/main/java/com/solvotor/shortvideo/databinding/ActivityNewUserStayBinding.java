/*
 * Binds the views of the activity_new_user_stay layout, a LinearLayout root holding an ImageView
 * close_button and a TextView confirm_button. Both inflate overloads reach bind, which returns a
 * binding only when both views are found.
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

public final class ActivityNewUserStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  private ActivityNewUserStayBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call returns the inflated root itself. The optional attach
    // follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_new_user_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserStayBinding bind(@NonNull View rootView) {
    int id;
    // close_button is looked up first, so when both views are missing the message ends with
    // close_button's resource name.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityNewUserStayBinding((LinearLayout) rootView, closeButton, confirmButton);
    }
    // A missing view is reported as a NullPointerException rather than left as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
