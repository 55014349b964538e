/*
 * Binds the fragment_fuli_wrapper layout: a FrameLayout root and the FrameLayout found under
 * R.id.mh, exposed as container. The inflate overload creates the layout and passes its root to
 * bind, which throws if that inner view is absent.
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

public final class FragmentFuliWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found with findViewById from the root, so it is the root itself only if the root carries
   * R.id.mh.
   */
  @NonNull
  public final FrameLayout container;

  private FragmentFuliWrapperBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fuli_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuliWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is checked, so the error, if any, always names the resource R.id.mh.
      id = R.id.mh;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new FragmentFuliWrapperBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
