/*
 * Binds HomeInnerFragment's views by hand in the Butter Knife style: it sets the grid field and
 * gives the search entry a click handler. On click, the parent fragment manager's container is
 * replaced by a SearchIndexFragment, with the entry as a shared element and a back stack entry.
 * unbind removes the click handler.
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
import com.solvotor.shortvideo.module.browser.search.SearchIndexFragment;

public class HomeInnerFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can detach the click handler.
     */
    private View searchEntry;

    @UiThread
    public HomeInnerFragment_ViewBinding(HomeInnerFragment target, View source) {
        // Required view
        String name = StringDecoder.decode("");
        // findRequiredView throws with the given name in its message when the layout lacks the
        // view.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.aq2, name), R.id.aq2, name, RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.a9g, StringDecoder.decode(""));
        searchEntry = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap pushes one
        // transaction.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                Fragment fragment = target;
                if (clicked.getId() == R.id.a9g) {
                    // Reuses a tagged search fragment if the manager still holds one, otherwise
                    // creates one with empty arguments.
                    Fragment searchFragment = fragment.getParentFragmentManager()
                            .findFragmentByTag(StringDecoder.decode(""));

                    if (searchFragment == null) {
                        searchFragment = new SearchIndexFragment();
                        searchFragment.setArguments(new Bundle());
                    }

                    // Null when the fragment has no view, in which case there is no shared element
                    // to animate.
                    View sharedView = fragment.getView() != null ? fragment.getView().findViewById(R.id.a9g) : null;

                    // The transition name comes from a string resource; the back stack entry lets
                    // Back return to the tile grid.
                    fragment.getParentFragmentManager().beginTransaction().addSharedElement(sharedView, fragment.getResources().getString(R.string.b4q)).replace(R.id.axu, searchFragment).addToBackStack(StringDecoder.decode("")).commit();
                }
            }
        });
    }

    /**
     * Safe to call more than once, since the field is cleared after the first call.
     */
    @Override
    public void unbind() {
        if (searchEntry != null) {
            searchEntry.setOnClickListener(null);
            searchEntry = null;
        }
    }
}
