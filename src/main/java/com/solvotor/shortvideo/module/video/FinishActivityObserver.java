/*
 * On each new Bundle, finishes whatever activity is currently on top, then has the fragment show
 * its coin dialog with two integers read from that bundle.
 */
package com.solvotor.shortvideo.module.video;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.solvotor.shortvideo.StringDecoder;

class FinishActivityObserver implements Observer<Bundle> {
    final VideoSecondFragment fragment;

    FinishActivityObserver(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Bundle bundle) {
        Bundle bundle2 = bundle;
        // These results are not used further.
        StringDecoder.decode("");
        StringDecoder.decode("");
        // getInt with a default of 0 returns 0 for a missing key, so absent values give zeros
        // instead of failing.
        int i = bundle2.getInt(StringDecoder.decode(""), 0);
        StringDecoder.decode("");
        int i2 = bundle2.getInt(StringDecoder.decode(""), 0);
        ActivityUtils.getTopActivity().finish();
        VideoSecondFragment.showCoinDialog(fragment, bundle2.getInt(StringDecoder.decode(""), 0), bundle2.getInt(StringDecoder.decode(""), 0));
    }
}
