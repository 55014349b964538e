// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which is published only through JitPack, not Maven Central.
// The app names the library's R8-renamed classes and members, so this stand-in keeps those names:
// core.o000O0 is the guide Builder: o0OoOo00 = setLabel, ooO00o0o = alwaysShow, o000O0 = addGuidePage,
// oo00oOoO = setOnGuideChangedListener, ooOoo = build.
package com.app.hubert.guide.core;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.listener.OnGuideChangedListener;


import java.util.ArrayList;
import java.util.List;

public class o000O0 {
    final Fragment fragment;
    String label;
    boolean alwaysShow;
    final List<com.app.hubert.guide.model.o000O0> pages = new ArrayList<>();
    OnGuideChangedListener listener;

    public o000O0(Fragment fragment) {
        this.fragment = fragment;
    }

    public o000O0 o0OoOo00(String label) {
        this.label = label;
        return this;
    }

    public o000O0 ooO00o0o(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public o000O0 o000O0(com.app.hubert.guide.model.o000O0 page) {
        pages.add(page);
        return this;
    }

    public o000O0 oo00oOoO(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public ooO00o0o ooOoo() {
        return new ooO00o0o(this);
    }
}
