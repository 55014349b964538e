// Stand-in for AutoLayout (com.zhy:autolayout), which is published only on JCenter, not Maven Central.
// The attributes parsed from one view's layout params; fillAttrs writes each onto the view.
package com.zhy.autolayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseMarginAdjuster;

public class AutoLayoutInfo {
    private final List<BaseMarginAdjuster> autoAttrs = new ArrayList<>();

    public void addAttr(BaseMarginAdjuster autoAttr) {
        autoAttrs.add(autoAttr);
    }

    public void fillAttrs(View view) {
        for (BaseMarginAdjuster autoAttr : autoAttrs) {
            autoAttr.applyMargins(view);
        }
    }
}
