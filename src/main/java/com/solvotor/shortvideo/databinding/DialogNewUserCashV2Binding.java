/*
 * Binds the views of the dialog_new_user_cash_v2 layout: a LinearLayout root holding the TextViews
 * cash_button, cash_tip and agreement_text, a CheckBox checkbox and a FrameLayout ad_layout.
 * Either inflate overload creates the layout and passes its root to bind, and callers holding an
 * existing root call bind directly. In both cases all five views are resolved before the binding
 * is built.
 */
package com.solvotor.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;

public final class DialogNewUserCashV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashButton;

  @NonNull
  public final TextView cashTip;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView agreementText;

  /**
   * Typed as a FrameLayout, so callers can add child views into ad_layout through this field.
   */
  @NonNull
  public final FrameLayout adLayout;

  private DialogNewUserCashV2Binding(@NonNull LinearLayout rootView, @NonNull TextView cashButton, @NonNull TextView cashTip, @NonNull CheckBox checkBox, @NonNull TextView agreementText, @NonNull FrameLayout adLayout) {
    this.rootView = rootView;
    this.cashButton = cashButton;
    this.cashTip = cashTip;
    this.checkBox = checkBox;
    this.agreementText = agreementText;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCashV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCashV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here, because attachToRoot is false. The
    // addView below performs the attach when asked.
    View root = inflater.inflate(R.layout.dialog_new_user_cash_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCashV2Binding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, and any null breaks out of this block. For example, if
    // checkbox is missing, agreement_text and ad_layout are never searched and id names checkbox.
    missingId: {
      id = R.id.cash_button;
      TextView cashButton = rootView.findViewById(id);
      if (cashButton == null) {
        break missingId;
      }

      id = R.id.cash_tip;
      TextView cashTip = rootView.findViewById(id);
      if (cashTip == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      return new DialogNewUserCashV2Binding((LinearLayout) rootView, cashButton, cashTip, checkBox, agreementText, adLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
