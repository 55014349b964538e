// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which is published only through JitPack, not Maven Central.
// The app names the library's R8-renamed classes and members, so this stand-in keeps those names:
// the library's OnLayoutInflatedListener; the app's unnamed.GuideLayoutListener is this interface.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.ooO00o0o;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, ooO00o0o controller);
}
