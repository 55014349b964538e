/*
 * Inflates a layout with a ConstraintLayout root and requires an image, a RecyclerView and a text
 * view to be present. Besides the root, it exposes only the RecyclerView. inflate checks the
 * children in order and throws with the resource name of the first missing one.
 */
package com.solvotor.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;

public final class FragmentPopularScienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPopularScienceList;

  /**
   * headImage and tvPopularScience are checked by inflate but not kept, so callers can reach only
   * the list and the root.
   */
  private FragmentPopularScienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headImage, @NonNull RecyclerView rvPopularScienceList,
      @NonNull TextView tvPopularScience) {
    this.rootView = rootView;
    this.rvPopularScienceList = rvPopularScienceList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dm, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // id always names the view currently being checked, so the code after the block can report
    // which lookup failed.
    missingId: {
      id = R.id.rx;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.ahb;
      RecyclerView rvPopularScienceList = rootView.findViewById(id);
      if (rvPopularScienceList == null) {
        break missingId;
      }

      // The title id comes from a library's R class, so it resolves only if the layout uses that
      // shared id.
      id = iwangzha.com.novel.R.id.tv_title;
      TextView tvPopularScience = rootView.findViewById(id);
      if (tvPopularScience == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout.
      return new FragmentPopularScienceBinding((ConstraintLayout) rootView, headImage,
          rvPopularScienceList, tvPopularScience);
    }
    // The resource name of the failed id becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
