/*
 * Reports a tapped quick-add item back to the screen that started LoveVideoFastAddAct. The
 * position goes into a RESULT_OK Intent and the activity finishes. ReviewIcanInnerFragment reads
 * that position to pick the shortcut to add.
 */
package com.solvotor.shortvideo.module.browser;

import android.app.Activity;
import android.content.Intent;

import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.browser.adapter.FastAddAdapter;
import com.solvotor.shortvideo.module.browser.bean.SelectableTile;

class LoveVideoFastAddListener implements FastAddAdapter.OnItemClickListener {

    final LoveVideoFastAddAct activity;

    LoveVideoFastAddListener(LoveVideoFastAddAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SelectableTile tile, int index) {
        Intent data = new Intent();
        data.putExtra(StringDecoder.decode(""), index);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
