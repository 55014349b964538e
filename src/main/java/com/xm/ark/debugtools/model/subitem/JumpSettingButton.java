/*
 * A button setting whose click opens DebugToolSecondPageActivity for a DebugModel.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.DebugModel;

class JumpSettingButton extends DebugModelItemButtonFac.MISettingButton2 {
    DebugModelItemButtonFac factory;
    final DebugModel debugModel;

    JumpSettingButton(DebugModelItemButtonFac factory, String s, DebugModel debugModel, DebugModel debugModel1) {
        super(s, debugModel);
        // onClick uses this field, which holds the fourth argument, rather than the model handed
        // to the superclass.
        this.debugModel = debugModel1;
    }

    @Override
    public void onClick(Context context) {
        DebugToolSecondPageActivity.start(context, debugModel);
    }
}
