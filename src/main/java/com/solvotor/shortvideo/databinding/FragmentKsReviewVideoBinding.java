/*
 * Binds the fragment_ks_review_video layout, a FrameLayout root holding a MultipleStatusView found
 * under player_container. The inflate overload creates the layout and passes the root to bind,
 * which returns the binding only once that view is found.
 */
package com.solvotor.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;
import com.tools.base.view.MultipleStatusView;

public final class FragmentKsReviewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultipleStatusView playerContainer;

  private FragmentKsReviewVideoBinding(@NonNull FrameLayout rootView, @NonNull MultipleStatusView playerContainer) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKsReviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the root is returned unattached. The attachToParent branch
    // then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ks_review_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKsReviewVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup result is assigned to a MultipleStatusView, so a player_container of another
      // class throws ClassCastException.
      id = R.id.player_container;
      MultipleStatusView playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      return new FragmentKsReviewVideoBinding((FrameLayout) rootView, playerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
