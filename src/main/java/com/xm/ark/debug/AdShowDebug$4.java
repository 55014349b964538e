/*
 * Read-only copy row on the ad debug page, supplying a title and a value the user can copy through
 * the ISettingCopy callbacks.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.solvotor.shortvideo.StringDecoder;

class AdShowDebug$4 implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
    DebugMarker this$0;

    AdShowDebug$4(DebugMarker marker) {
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
