/*
 * View binding for the fragment_love_mine layout. inflate() builds the view tree and hands its
 * root to bind(), which looks up nine child views by id and wraps them, with the root, in one
 * immutable object. The layout root must be a LinearLayout, because bind() casts it to one.
 * Callers reach the name and version texts, the settings rows and the push switch image through
 * the public fields, and use getRoot() to place the tree.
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

public final class FragmentLoveMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView settingFeedback;

  @NonNull
  public final TextView settingLogout;

  @NonNull
  public final TextView settingAgreement;

  @NonNull
  public final TextView settingPrivbacy;

  @NonNull
  public final TextView settingAbout;

  @NonNull
  public final LinearLayout settingPush;

  @NonNull
  public final ImageView pushNotifySwitchIv;

  /**
   * Only bind() calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private FragmentLoveMineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvVersion, @NonNull TextView settingFeedback, @NonNull TextView settingLogout, @NonNull TextView settingAgreement, @NonNull TextView settingPrivbacy, @NonNull TextView settingAbout, @NonNull LinearLayout settingPush, @NonNull ImageView pushNotifySwitchIv) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
    this.settingFeedback = settingFeedback;
    this.settingLogout = settingLogout;
    this.settingAgreement = settingAgreement;
    this.settingPrivbacy = settingPrivbacy;
    this.settingAbout = settingAbout;
    this.settingPush = settingPush;
    this.pushNotifySwitchIv = pushNotifySwitchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, not the parent, while the
    // parent can still supply layout params. With attachToParent true the parent must be non-null,
    // because it is used directly to add the view.
    View root = inflater.inflate(R.layout.fragment_love_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveMineBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the first missing view's id; for example, if tv_version is absent the search stops
    // there and setting_feedback is never looked up.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.setting_feedback;
      TextView settingFeedback = rootView.findViewById(id);
      if (settingFeedback == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      TextView settingLogout = rootView.findViewById(id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_agreement;
      TextView settingAgreement = rootView.findViewById(id);
      if (settingAgreement == null) {
        break missingId;
      }

      id = R.id.setting_privbacy;
      TextView settingPrivbacy = rootView.findViewById(id);
      if (settingPrivbacy == null) {
        break missingId;
      }

      id = R.id.setting_about;
      TextView settingAbout = rootView.findViewById(id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.setting_push;
      LinearLayout settingPush = rootView.findViewById(id);
      if (settingPush == null) {
        break missingId;
      }

      id = R.id.push_notify_switch_iv;
      ImageView pushNotifySwitchIv = rootView.findViewById(id);
      if (pushNotifySwitchIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentLoveMineBinding((LinearLayout) rootView, tvName, tvVersion, settingFeedback, settingLogout, settingAgreement, settingPrivbacy, settingAbout, settingPush, pushNotifySwitchIv);
    }
    // The missing id is turned into its resource name and thrown as a NullPointerException, after
    // the text that StringDecoder returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
