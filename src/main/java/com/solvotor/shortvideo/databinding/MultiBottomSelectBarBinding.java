/*
 * Binds a bottom selection bar whose root is a BottomBarLayout. bind finds an ImageView and then
 * two TextViews by id, in that order, and wraps the root in a ViewBinding. A lookup that returns
 * null ends the search, and the id tried last becomes a NullPointerException message after a
 * prefix from StringDecoder. An instance therefore exists only when all three views were found.
 */
package com.solvotor.shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.module.browser.view.BottomBarLayout;
import com.solvotor.shortvideo.StringDecoder;

public final class MultiBottomSelectBarBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot.
   */
  @NonNull
  private final BottomBarLayout rootView;

  private MultiBottomSelectBarBinding(@NonNull BottomBarLayout rootView, @NonNull ImageView ivToggle,
      @NonNull TextView tvCancel, @NonNull TextView tvDeleteBtn) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiBottomSelectBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.c1;
      ImageView ivToggle = rootView.findViewById(id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView tvDeleteBtn = rootView.findViewById(id);
      if (tvDeleteBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the bound root is not a BottomBarLayout.
      return new MultiBottomSelectBarBinding((BottomBarLayout) rootView, ivToggle, tvCancel,
          tvDeleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    StringBuilder messageBuilder = new StringBuilder();
    String prefix = StringDecoder.decode("");
    messageBuilder.append(prefix).append(missingId);
    throw new NullPointerException(messageBuilder.toString());
  }
}
