/*
 * Read-only copy row on the check debug page that supplies a title and a copyable value through
 * the ISettingCopy callbacks.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.solvotor.shortvideo.StringDecoder;

class CheckShowDebug$3 implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
    DebugPlaceholder this$0;

    CheckShowDebug$3(DebugPlaceholder placeholder) {
    }

    @Override // com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy
    public String defaultValue() {
        throw null;
    }

    @Override // com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
