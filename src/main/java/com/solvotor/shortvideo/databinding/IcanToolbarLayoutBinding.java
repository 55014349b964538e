/*
 * Binds a toolbar layout. bind looks up seven child views under the given root by id, in a fixed
 * order, stopping at the first findViewById that returns null. If all seven are found, it casts
 * the root to ConstraintLayout and wraps it in a ViewBinding whose getRoot returns that root.
 * Otherwise it throws a NullPointerException whose message is a prefix followed by the resource
 * name of the missing id, so no instance is ever built with a view absent. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.solvotor.shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;

public final class IcanToolbarLayoutBinding implements ViewBinding {
  /**
   * The root handed to bind, kept so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private IcanToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTool, @NonNull ProgressBar progressBar, @NonNull TextView tvTitle,
      @NonNull RelativeLayout vgTool, @NonNull ImageView vgToolGuide,
      @NonNull ImageView vgToolGuideHand) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcanToolbarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.r1;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.a_o;
      ImageView ivTool = rootView.findViewById(id);
      if (ivTool == null) {
        break missingId;
      }

      id = com.xm.ark.kuaishoucore.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.af6;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.aqg;
      RelativeLayout vgTool = rootView.findViewById(id);
      if (vgTool == null) {
        break missingId;
      }

      id = R.id.axt;
      ImageView vgToolGuide = rootView.findViewById(id);
      if (vgToolGuide == null) {
        break missingId;
      }

      id = R.id.ay0;
      ImageView vgToolGuideHand = rootView.findViewById(id);
      if (vgToolGuideHand == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new IcanToolbarLayoutBinding((ConstraintLayout) rootView, ivBack, ivTool, progressBar, tvTitle,
          vgTool, vgToolGuide, vgToolGuideHand);
    }
    // id still holds the value set just before the failed lookup, so this names the first view
    // that was not found, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    StringBuilder messageBuilder = new StringBuilder();
    String prefix = StringDecoder.decode("");
    messageBuilder.append(prefix).append(missingId);
    throw new NullPointerException(messageBuilder.toString());
  }
}
