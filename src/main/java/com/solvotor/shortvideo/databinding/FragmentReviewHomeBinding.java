/*
 * Inflates a layout with a RelativeLayout root holding a bottom bar, an ad container, a top
 * toolbar, a MyViewPager and a select bar. Three of these are included layouts, which are wrapped
 * in their own bindings. Only the root is kept, so callers get nothing beyond getRoot(). The
 * nested bindings and other children serve only to check that the layout has the expected
 * structure.
 */
package com.solvotor.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.module.browser.view.MyViewPager;
import com.solvotor.shortvideo.StringDecoder;

public final class FragmentReviewHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All children and nested bindings are passed in, but only rootView is stored.
   */
  private FragmentReviewHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull BottomBarLayoutBinding homeBottom,
      @NonNull LinearLayout layoutAd, @NonNull ToolbarLayoutBinding homeTop,
      @NonNull MyViewPager mainViewpager, @NonNull MultiBottomSelectBarBinding selectBarLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dn, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The root itself serves as container, so it needs no lookup or null check; the cast fails
      // if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dl;
      View homeBottom = rootView.findViewById(id);
      if (homeBottom == null) {
        break missingId;
      }
      // Only the include's own view is checked here; any checks inside it are left to
      // BottomBarLayoutBinding.bind.
      BottomBarLayoutBinding binding_homeBottom = BottomBarLayoutBinding.bind(homeBottom);

      id = R.id.ig;
      LinearLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.aqe;
      View homeTop = rootView.findViewById(id);
      if (homeTop == null) {
        break missingId;
      }
      // The top include is bound with ToolbarLayoutBinding, which fixes the structure this
      // layout's toolbar must have.
      ToolbarLayoutBinding binding_homeTop = ToolbarLayoutBinding.bind(homeTop);

      id = R.id.axs;
      MyViewPager mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.axy;
      View selectBarLayout = rootView.findViewById(id);
      if (selectBarLayout == null) {
        break missingId;
      }
      // Built only to pass to the constructor, which discards it.
      MultiBottomSelectBarBinding binding_selectBarLayout = MultiBottomSelectBarBinding.bind(selectBarLayout);

      return new FragmentReviewHomeBinding((RelativeLayout) rootView, container,
          binding_homeBottom, layoutAd, binding_homeTop, mainViewpager, binding_selectBarLayout);
    }
    // The name of whichever id broke out of the block is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
