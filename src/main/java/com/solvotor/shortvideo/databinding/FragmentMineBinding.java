/*
 * Inflates a layout whose root is a LinearLayout, confirms that each required child view is
 * present, and keeps only the root, the divider and the title bar for callers. The static inflate
 * method is the only way to get an instance. It inflates without attaching, optionally adds the
 * root to the parent, then looks children up in a fixed order. It either returns a binding or
 * throws, naming the first id it could not find.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View titleBar;

  /**
   * Every looked-up child arrives here, but only rootView, dividerLine and titleBar are stored.
   * The other arguments exist so that inflate must find those views before an instance is built.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout guideLayout,
      @NonNull View dividerLine, @NonNull ImageView ivHead, @NonNull LinearLayout ivMusic,
      @NonNull LinearLayout ivPhoto, @NonNull LinearLayout ivSetting, @NonNull LinearLayout ivShare,
      @NonNull LinearLayout ivTemp, @NonNull LinearLayout ivVideo, @NonNull View titleBar,
      @NonNull TextView tvHeadName) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while leaving
    // attachment to the explicit step below.
    View rootView = inflater.inflate(R.layout.dk, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that was not
    // found.
    missingId: {
      id = R.id.bq;
      LinearLayout guideLayout = rootView.findViewById(id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.d5;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.af2;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.alj;
      LinearLayout ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.alk;
      LinearLayout ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.aln;
      LinearLayout ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.aly;
      LinearLayout ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.am4;
      LinearLayout ivTemp = rootView.findViewById(id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.am5;
      LinearLayout ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      // This id is read from a library's R class rather than the app's own, so the layout must use
      // that same id for the lookup to succeed.
      id = com.bytedance.sdk.openadsdk.R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.avr;
      TextView tvHeadName = rootView.findViewById(id);
      if (tvHeadName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMineBinding((LinearLayout) rootView, guideLayout, dividerLine, ivHead,
          ivMusic, ivPhoto, ivSetting, ivShare, ivTemp, ivVideo, titleBar, tvHeadName);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
