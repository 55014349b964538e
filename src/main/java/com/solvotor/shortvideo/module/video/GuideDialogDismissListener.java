package com.solvotor.shortvideo.module.video;

import android.content.DialogInterface;

import com.app.hubert.guide.core.o000O0;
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
        o000O0 builder = new o000O0(fragment);
        builder.o0OoOo00(StringDecoder.decode(""));
        builder.ooO00o0o(true);
        builder.o0OoOo00(StringDecoder.decode(""));
        com.app.hubert.guide.model.o000O0 controller = new com.app.hubert.guide.model.o000O0();
        controller.OooOoO(R.layout.ju);
        controller.ooOoo00(true);
        controller.oo0o0o0((view, guide) -> fragment.showGoldGuide(view, guide));
        builder.o000O0(controller);
        builder.oo00oOoO(new PlayerEventListener(fragment));
        builder.ooOoo().OooOoO();
    }
}
