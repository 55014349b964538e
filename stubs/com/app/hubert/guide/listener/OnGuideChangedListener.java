// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which is published only through JitPack, not Maven Central.
// The app names the library's R8-renamed classes and members, so this stand-in keeps those names:
// the library's OnGuideChangedListener, whose two calls the app names onNegativeClick (guide shown)
// and onPositiveClick (guide removed); the app's unnamed.ButtonClickListener is this interface.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.ooO00o0o;

public interface OnGuideChangedListener {
    void onNegativeClick(ooO00o0o controller);

    void onPositiveClick(ooO00o0o controller);
}
