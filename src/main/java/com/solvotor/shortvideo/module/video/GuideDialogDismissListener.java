/*
 * On dismissal of a dialog, passes null to a fragment accessor and clears the pending-reward flag.
 * It then builds and shows a guide over the fragment. The guide's single page is always shown, and
 * its inflated layout is passed to the fragment's showGoldGuide. A PlayerEventListener is
 * registered as the guide's listener.
 */
package com.solvotor.shortvideo.module.video;

import android.content.DialogInterface;

import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

class GuideDialogDismissListener implements DialogInterface.OnDismissListener {
    
    final VideoSecondFragment fragment;
    
    GuideDialogDismissListener(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        VideoSecondFragment.access$17400(fragment, null);
        fragment.hasPendingReward = false;
        Objects.requireNonNull(fragment);
        Builder builder = new Builder(fragment);
        builder.setLabel(StringDecoder.decode(""));
        builder.alwaysShow(true);
        builder.setLabel(StringDecoder.decode(""));
        GuidePage page = new GuidePage();
        page.setLayoutRes(R.layout.ju);
        // The page can be dismissed by tapping anywhere on it.
        page.setEverywhereCancelable(true);
        page.setOnLayoutInflatedListener((view, guide) -> fragment.showGoldGuide(view, guide));
        builder.addGuidePage(page);
        builder.setOnGuideChangedListener(new PlayerEventListener(fragment));
        builder.build().show();
    }
}
