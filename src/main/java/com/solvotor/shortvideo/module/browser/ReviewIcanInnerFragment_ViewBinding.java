/*
 * Binds ReviewIcanInnerFragment's views by hand in ButterKnife's Unbinder form. The constructor
 * finds the RecyclerView and the button, failing if either is missing, and attaches a debounced
 * click handler. That handler swaps the parent's container for the search index fragment with a
 * shared-element transition and a back-stack entry. unbind detaches the handler again.
 */
package com.solvotor.shortvideo.module.browser;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.browser.search.LoveVideoSearchIndexFragment;

public class ReviewIcanInnerFragment_ViewBinding implements Unbinder {

    /**
     * Kept so that unbind can clear the click listener.
     */
    private View addButton;

    @UiThread
    public ReviewIcanInnerFragment_ViewBinding(final ReviewIcanInnerFragment target, View source) {

        View view = source;
        // Description that ButterKnife puts in its error message when a required view is missing.
        String who = StringDecoder.decode("");
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.aq2, who), R.id.aq2, who, RecyclerView.class);
        view = Utils.findRequiredView(view, R.id.a9g, StringDecoder.decode(""));
        addButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Fragment fragment = target;
                if (v.getId() == R.id.a9g) {
                    // Reuses a search fragment already registered under the decoded tag in the
                    // parent manager; otherwise it creates one with empty arguments.
                    Fragment searchFragment = fragment.getParentFragmentManager()
                            .findFragmentByTag(StringDecoder.decode(""));
                    if (searchFragment == null) {
                        searchFragment = new LoveVideoSearchIndexFragment();
                        searchFragment.setArguments(new Bundle());
                    }
                    // Pairs the button in the fragment's current view with a transition name from
                    // resources. Replacing container R.id.axu puts the search fragment where the
                    // grid sat, and a back press pops it.
                    fragment.getParentFragmentManager().beginTransaction()
                            .addSharedElement(fragment.getView() != null ? fragment.getView().findViewById(R.id.a9g)
                            : null, fragment.getResources().getString(R.string.b4q)).replace(R.id.axu, searchFragment)
                            .addToBackStack(StringDecoder.decode(""))
                            .commit();
                }
            }
        });

    }

    /**
     * Removes the click handler and drops the view reference, so a second call does nothing.
     */
    @Override
    public void unbind() {
        if (addButton != null) {
            addButton.setOnClickListener(null);
            addButton = null;
        }
    }
}
