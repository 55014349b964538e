// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which is published only through JitPack, not Maven Central.
// The app names the library's R8-renamed classes and members, so this stand-in keeps those names:
// model.o000O0 is the GuidePage: OooOoO = setLayoutRes, O000OOO = setBackgroundColor,
// ooOoo00 = setEverywhereCancelable, oo0o0o0 = setOnLayoutInflatedListener.
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

public class o000O0 {
    public int layoutRes;
    public int backgroundColor = 0xb2000000;
    public boolean everywhereCancelable = true;
    public OnLayoutInflatedListener onLayoutInflatedListener;

    public o000O0 OooOoO(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public o000O0 O000OOO(int color) {
        this.backgroundColor = color;
        return this;
    }

    public o000O0 ooOoo00(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public o000O0 oo0o0o0(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }
}
