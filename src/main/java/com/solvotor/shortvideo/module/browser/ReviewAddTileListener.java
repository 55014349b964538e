/*
 * Opens LoveVideoFastAddAct from the review grid's add button with request code 0. That is the
 * code ReviewIcanInnerFragment's onActivityResult checks before it adds the chosen tile.
 */
package com.solvotor.shortvideo.module.browser;

import android.content.Intent;

import com.solvotor.shortvideo.module.browser.adapter.TileAdapter;

class ReviewAddTileListener implements TileAdapter.OnAddClickListener {

    final ReviewIcanInnerFragment fragment;

    ReviewAddTileListener(ReviewIcanInnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddClick() {
        fragment.startActivityForResult(new Intent(fragment.getContext(), LoveVideoFastAddAct.class), 0);
    }
}
