/*
 * Does ButterKnife's view lookup for FastAddActivity. The constructor finds each required view
 * under source by id, casts it to the expected type and assigns it to the activity's
 * package-private fields.
 */
package com.solvotor.shortvideo.module.browser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

/**
 * Binds the views of {@link FastAddActivity}.
 */
public class FastAddActivity_ViewBinding implements Unbinder {
    @UiThread
    public FastAddActivity_ViewBinding(FastAddActivity target, View source) {
        String rootDescription = StringDecoder.decode("");
        // This view is looked up and type-checked but not stored. If it is missing or not a
        // ViewGroup, binding stops here with an IllegalStateException.
        ViewGroup rootGroup = Utils.castView(Utils.findRequiredView(source, R.id.aqe, rootDescription),
                R.id.aqe, rootDescription, ViewGroup.class);
        // A null target throws NullPointerException before any of its fields is written.
        Objects.requireNonNull(target);
        target.searchText = Utils.castView(Utils.findRequiredView(source, R.id.af6,
                StringDecoder.decode("")), R.id.af6,
                StringDecoder.decode(""), TextView.class);
        target.listView = Utils.castView(Utils.findRequiredView(source, R.id.ld,
                StringDecoder.decode("")), R.id.ld,
                StringDecoder.decode(""), ListView.class);
    }

    @Override
    public void unbind() {
    }
}
