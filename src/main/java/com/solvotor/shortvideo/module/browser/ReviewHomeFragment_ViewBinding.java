/*
 * Binds a fragment to its layout. The constructor finds each required view in the given root by id
 * and checks its type. It stores most of these views in the fragment's fields. It attaches a
 * debounced click listener to ten of them, and each listener forwards to the fragment's single
 * onClick. The fields of this class keep those same ten views. Binding must run on the UI thread
 * after the layout exists, because every lookup is required.
 */
package com.solvotor.shortvideo.module.browser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.browser.view.MyViewPager;

public class ReviewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the views that receive click listeners, one field per clickable control; unbind leaves
   * these references in place.
   */
  private View topImageButtonView;
  private View secondImageButtonView;
  private View backButtonView;
  private View freshenButtonView;
  private View multiButtonView;
  private View nextButtonView;
  private View stopLoadingView;
  private View imageActionView;
  private View textActionView;
  private View secondTextActionView;

  @UiThread
  public ReviewHomeFragment_ViewBinding(final ReviewHomeFragment target, View source) {
    View view;
    String description;
    // findRequiredView throws when source lacks the id and puts the description string in the
    // message. A failure here leaves the fragment untouched, while a failure further down leaves
    // the earlier fields already assigned.
    view = Utils.findRequiredView(source, R.id.axz, StringDecoder.decode(""));
    // Only the view type is checked here; the fragment keeps no reference to it.
    Utils.castView(view, R.id.axz, StringDecoder.decode(""), ImageView.class);
    topImageButtonView = view;
    // Every listener forwards to the same target.onClick, so the fragment must tell controls apart
    // by the view it receives. The debouncing base drops a further click that arrives before its
    // re-enable post runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.o_, StringDecoder.decode(""));
    Utils.castView(view, R.id.o_, StringDecoder.decode(""), ImageView.class);
    secondImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // queryButton is stored as a TextView but gets no listener, so its clicks are not routed to
    // onClick by this binding.
    description = StringDecoder.decode("");
    target.queryButton = Utils.castView(Utils.findRequiredView(source, R.id.af6, description), R.id.af6, description, TextView.class);
    view = Utils.findRequiredView(source, R.id.axr, StringDecoder.decode(""));
    target.backButton = Utils.castView(view, R.id.axr, StringDecoder.decode(""), ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.axt, StringDecoder.decode(""));
    target.freshenButton = Utils.castView(view, R.id.axt, StringDecoder.decode(""), ImageView.class);
    freshenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // multiButton skips castView, so the field receives the plain View and any View subtype in the
    // layout is accepted.
    target.multiButton = view = Utils.findRequiredView(source, R.id.axw, StringDecoder.decode(""));
    multiButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.axx, StringDecoder.decode(""));
    target.nextButton = Utils.castView(view, R.id.axx, StringDecoder.decode(""), ImageView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay0, StringDecoder.decode(""));
    target.stopLoading = Utils.castView(view, R.id.ay0, StringDecoder.decode(""), ImageView.class);
    stopLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    description = StringDecoder.decode("");
    // The progress bar id comes from another module's R class, so the inflated layout must contain
    // the view declared under that id.
    target.progressBar = Utils.castView(Utils.findRequiredView(source, com.xm.ark.kuaishoucore.R.id.progress_bar, description), com.xm.ark.kuaishoucore.R.id.progress_bar, description, ProgressBar.class);
    // These four are stored as plain View, with no type check and no listener.
    target.anchor = Utils.findRequiredView(source, R.id.ca, StringDecoder.decode(""));
    target.toolbar = Utils.findRequiredView(source, R.id.aqe, StringDecoder.decode(""));
    target.bottomBar = Utils.findRequiredView(source, R.id.dl, StringDecoder.decode(""));
    target.webPageControlBackground = Utils.findRequiredView(source, R.id.axy, StringDecoder.decode(""));
    view = Utils.findRequiredView(source, R.id.c1, StringDecoder.decode(""));
    Utils.castView(view, R.id.c1, StringDecoder.decode(""), ImageView.class);
    imageActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    description = StringDecoder.decode("");
    // castView throws if the view found under this id is not a MyViewPager, naming the description
    // in the message.
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.axs, description), R.id.axs, description, MyViewPager.class);
    description = StringDecoder.decode("");
    target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.ig, description), R.id.ig, description, LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.c2, StringDecoder.decode(""));
    // Both text actions are checked as TextView but, like the two earlier image actions, are not
    // stored on the fragment.
    Utils.castView(view, R.id.c2, StringDecoder.decode(""), TextView.class);
    textActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c3, StringDecoder.decode(""));
    Utils.castView(view, R.id.c3, StringDecoder.decode(""), TextView.class);
    secondTextActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires overriding methods to call this one. The body releases nothing, so the
   * fragment fields and listeners set in the constructor stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
