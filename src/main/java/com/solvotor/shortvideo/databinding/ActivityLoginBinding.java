/*
 * Binds the views of the activity_login layout: a LinearLayout root holding a plain View
 * status_bar_view, an ImageView btn_close, a CheckBox cb_agreement and the TextViews tv_title,
 * btn_login and tv_agreement. The inflate overloads create the layout and pass its root to bind.
 * bind resolves all six views in a fixed order and builds the binding only when none is missing.
 */
package com.solvotor.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under status_bar_view binds here without a narrower
   * cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvAgreement;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView, @NonNull ImageView btnClose, @NonNull TextView tvTitle, @NonNull TextView btnLogin, @NonNull CheckBox cbAgreement, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it is detached and gets no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each view is found with findViewById on the root, which searches the root and its
    // descendants. The labeled block lets any failed lookup skip straight to the throw.
    missingId: {
      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, statusBarView, btnClose, tvTitle, btnLogin, cbAgreement, tvAgreement);
    }
    // Reached only through a break, so id holds the first id, in lookup order, that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
