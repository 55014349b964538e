/*
 * Turns a tile tap in the review grid into a UrlLoadEvent posted on the default EventBus. When
 * onUrlLoadEvent handles it, the false flag skips the child back-stack transaction.
 */
package com.solvotor.shortvideo.module.browser;

import com.solvotor.shortvideo.module.browser.adapter.TileAdapter;
import com.solvotor.shortvideo.module.browser.bean.TileInfo;

import org.greenrobot.eventbus.EventBus;

import unnamed.UrlLoadEvent;

class ReviewTileListener implements TileAdapter.OnTileClickListener {

    ReviewTileListener(ReviewIcanInnerFragment fragment) {
    }

    @Override
    public void onTileClick(TileInfo tile) {
        EventBus.getDefault().post(new UrlLoadEvent(tile.getUrl(),
            false));
    }
}
