// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which is published only through JitPack, not Maven Central.
// The library's OnGuideChangedListener: onShowed when the guide shows, onRemoved when it is removed.
// Files left out of the build implement it as unnamed.ButtonClickListener, naming the same two calls
// onNegativeClick and onPositiveClick.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
