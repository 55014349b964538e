/*
 * Opens FastAddActivity when the tile grid's add button is tapped. It starts it from the fragment
 * with request code 0, so that fragment's onActivityResult gets the chosen item.
 */
package com.solvotor.shortvideo.module.browser;

import android.content.Intent;

import com.solvotor.shortvideo.module.browser.adapter.TileAdapter;

class HomeAddTileListener implements TileAdapter.OnAddClickListener {

    final HomeInnerFragment fragment;

    HomeAddTileListener(HomeInnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddClick() {
        fragment.startActivityForResult(new Intent(fragment.getContext(), FastAddActivity.class), 0);
    }
}
