/*
 * Binds an already inflated bottom bar to five fields: ImageViews found under R.id.axr, R.id.axx,
 * R.id.o_ and R.id.axz, and a plain View under R.id.axw. It offers only bind, so the caller
 * inflates or includes the layout and passes its LinearLayout root. bind looks the views up in
 * that order and throws at the first one missing.
 */
package com.solvotor.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;

public final class BottomBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView nextButton;

  /**
   * Held as a plain View, unlike its ImageView neighbours, so bind requests no narrower type for
   * R.id.axw.
   */
  @NonNull
  public final View multiButton;

  @NonNull
  public final ImageView homeButton;

  @NonNull
  public final ImageView menuButton;

  private BottomBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView nextButton, @NonNull View multiButton, @NonNull ImageView homeButton, @NonNull ImageView menuButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.multiButton = multiButton;
    this.homeButton = homeButton;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so the break carries the unresolved id to the message
    // built below.
    missingId: {
      id = R.id.axr;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.axx;
      ImageView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.axw;
      View multiButton = rootView.findViewById(id);
      if (multiButton == null) {
        break missingId;
      }

      id = R.id.o_;
      ImageView homeButton = rootView.findViewById(id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.axz;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind expects that root type; any other type throws
      // ClassCastException.
      return new BottomBarLayoutBinding((LinearLayout) rootView, backButton, nextButton, multiButton, homeButton, menuButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
