/*
 * Binds four views from an inflated layout to an activity using ButterKnife's Utils. For each id
 * it looks up a required view along with a description string, then casts it to the expected
 * widget type. Three of the views are stored on LoveVideoFastAddAct fields; the first is only
 * checked.
 */
package com.solvotor.shortvideo.module.browser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;

public class LoveVideoFastAddAct_ViewBinding implements Unbinder {
    @UiThread
    public LoveVideoFastAddAct_ViewBinding(LoveVideoFastAddAct loveVideoFastAddAct, View view) {
        // Each description goes to ButterKnife so that a missing view or a view of the wrong type
        // can be reported; it is decoded again before every lookup.
        String description = StringDecoder.decode("");
        View groupView = Utils.findRequiredView(view, R.id.aqe, description);
        // Only checks that the view exists and has the right type; it is not stored
        ViewGroup group = Utils.castView(groupView, R.id.aqe, description, ViewGroup.class);
        String description2 = StringDecoder.decode("");
        View searchView = Utils.findRequiredView(view, R.id.af6, description2);
        loveVideoFastAddAct.searchText = Utils.castView(searchView, R.id.af6, description2, TextView.class);
        String description3 = StringDecoder.decode("");
        View listView = Utils.findRequiredView(view, R.id.ld, description3);
        loveVideoFastAddAct.listView = Utils.castView(listView, R.id.ld, description3, ListView.class);
        String description4 = StringDecoder.decode("");
        View backView = Utils.findRequiredView(view, R.id.r1, description4);
        loveVideoFastAddAct.ivIcanBack = Utils.castView(backView, R.id.r1, description4, ImageView.class);
    }

    /**
     * Nothing is cleared here, so the activity's fields keep pointing at the bound views after
     * unbinding.
     */
    @Override
    public void unbind() {
    }
}
