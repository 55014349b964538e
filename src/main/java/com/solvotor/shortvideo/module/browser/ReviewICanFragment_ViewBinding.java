/*
 * Connects a ReviewICanFragment to the views of an inflated layout root. The constructor looks up
 * each required view by id, checks its type where a class is given, and writes some of the views
 * into the fragment's fields. Ten of the views get a debouncing click listener that forwards the
 * clicked view to target.onClick. This binding keeps those ten views in its own fields. All the
 * work happens in one pass inside the constructor, on the UI thread.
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

import java.util.Objects;

public class ReviewICanFragment_ViewBinding implements Unbinder {
    /**
     * These hold the views that got click listeners. Only backButton, freshenButton, multiButton,
     * nextButton and stopLoadingButton are also stored on the fragment.
     */
    private View homeButton;
    private View moreButton;
    private View backButton;
    private View freshenButton;
    private View multiButton;
    private View nextButton;
    private View stopLoadingButton;
    private View webPageControlButton;
    private View historyButton;
    private View extraButton;

    /**
     * Steps run in order and fail at the first problem. If a view is missing or has the wrong
     * type, the error is thrown, and any target fields assigned before that point stay set.
     */
    @UiThread
    public ReviewICanFragment_ViewBinding(final ReviewICanFragment target, View source) {
        // Utils.findRequiredView throws when source has no view with this id, so the layout must
        // contain every id used below.
        View view = Utils.findRequiredView(source,
                R.id.axz, StringDecoder.decode(
                        ""));
        // Only checks the view type; the result is not kept
        Utils.castView(view,
                R.id.axz, StringDecoder.decode(
                        ""),
                ImageView.class);
        // A null target fails here, before any listener that captures it is attached. Without this
        // check, the failure would only show up later as a NullPointerException on the first
        // click.
        Objects.requireNonNull(target);
        homeButton = view;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession. This
        // keeps a double tap from reaching target.onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target
                        .onClick(v);
            }
        });
        // Works like the home button: the type is checked, and the view is kept only here, not on
        // the fragment.
        view = Utils.findRequiredView(source,
                R.id.o_, StringDecoder.decode(
                        ""));
        Utils.castView(view,
                R.id.o_, StringDecoder.decode(
                        ""),
                ImageView.class);
        moreButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target
                        .onClick(v);
            }
        });
        // queryButton is stored on the fragment as a TextView but gets no click listener from this
        // binding.
        target.queryButton = Utils.castView(
                Utils.findRequiredView(source, R.id.af6, StringDecoder.decode("")), R.id.af6,
                StringDecoder.decode(""),
                TextView.class);
        view = Utils.findRequiredView(source,
                R.id.axr, StringDecoder.decode(
                        ""));
        // The cast result goes to the fragment as an ImageView. The uncast view is kept locally
        // for the listener.
        target.backButton = Utils.castView(view,
                R.id.axr, StringDecoder.decode(
                        ""),
                ImageView.class);
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target
                        .onClick(v);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.axt, StringDecoder.decode(
                        ""));
        target.freshenButton = Utils.castView(view,
                R.id.axt, StringDecoder.decode(
                        ""),
                ImageView.class);
        freshenButton
                = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target
                        .onClick(v);
            }
        });
        // A chained assignment with no castView. A view of any class with this id is accepted and
        // stored on both objects.
        multiButton
                = target.multiButton = Utils.findRequiredView(source,
                R.id.axw, StringDecoder.decode(
                        ""));
        multiButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target
                        .onClick(v);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.axx, StringDecoder.decode(
                        ""));
        target.nextButton = Utils.castView(view,
                R.id.axx, StringDecoder.decode(
                        ""),
                ImageView.class);
        nextButton
                = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target
                        .onClick(v);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.ay0, StringDecoder.decode(
                        ""));
        target.stopLoading = Utils.castView(view,
                R.id.ay0, StringDecoder.decode(
                        ""),
                ImageView.class);
        stopLoadingButton
                = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target
                        .onClick(v);
            }
        });
        // This id comes from another package's R class, so the inflated layout must include a
        // ProgressBar carrying that id.
        target.progressBar = Utils.castView(
                Utils.findRequiredView(source, com.xm.ark.kuaishoucore.R.id.progress_bar, StringDecoder.decode("")), com.xm.ark.kuaishoucore.R.id.progress_bar,
                StringDecoder.decode(""),
                ProgressBar.class);
        // These four views are stored without a type check. Any View subclass with the matching id
        // satisfies them.
        target.anchor = Utils.findRequiredView(source,
                R.id.ca, StringDecoder.decode(
                        ""));
        target.toolbar = Utils.findRequiredView(source,
                R.id.aqe, StringDecoder.decode(
                        ""));
        target.bottomBar = Utils.findRequiredView(source,
                R.id.dl, StringDecoder.decode(
                        ""));
        target.webPageControlBackground = Utils.findRequiredView(source,
                R.id.axy, StringDecoder.decode(
                        ""));
        // The type is checked against ImageView, but the fragment receives no reference to this
        // view.
        view = Utils.findRequiredView(source,
                R.id.c1, StringDecoder.decode(
                        ""));
        Utils.castView(view,
                R.id.c1, StringDecoder.decode(
                        ""),
                ImageView.class);
        webPageControlButton
                = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target
                        .onClick(v);
            }
        });
        // The view with this id must be a MyViewPager or a subclass, otherwise castView throws.
        target.mViewPager = Utils.castView(
                Utils.findRequiredView(source, R.id.axs, StringDecoder.decode("")), R.id.axs,
                StringDecoder.decode(""),
                MyViewPager.class);
        target.indicator = Utils.castView(
                Utils.findRequiredView(source, R.id.ig, StringDecoder.decode("")), R.id.ig,
                StringDecoder.decode(""),
                LinearLayout.class);
        // The history and extra views skip castView, so they accept any View type. They are known
        // only to this binding and reach the fragment only through onClick.
        view = Utils.findRequiredView(source,
                R.id.c2, StringDecoder.decode(
                        ""));
        historyButton
                = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target
                        .onClick(v);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.c3, StringDecoder.decode(
                        ""));
        extraButton
                = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target
                        .onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
