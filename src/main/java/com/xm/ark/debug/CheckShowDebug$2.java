/*
 * Read-only copy row that shows the value from StandardValues.getStandardValue() next to a title
 * from StringDecoder.decode.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.standard.StandardValues;
import com.solvotor.shortvideo.StringDecoder;

class CheckShowDebug$2 implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
    DebugPlaceholder this$0;

    CheckShowDebug$2(DebugPlaceholder placeholder) {
    }

    @Override // com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy
    public String defaultValue() {
        return StandardValues.getStandardValue();
    }

    @Override // com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
