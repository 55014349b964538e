// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which is published only through JitPack, not Maven Central.
// The library's OnGuideChangedListener, whose two calls the app names onNegativeClick (guide shown)
// and onPositiveClick (guide removed); the app's unnamed.ButtonClickListener is this interface.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onNegativeClick(Controller controller);

    void onPositiveClick(Controller controller);
}
