// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which is published only through JitPack, not Maven Central.
// The library's OnLayoutInflatedListener; the app's unnamed.GuideLayoutListener is this interface.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
