/*
 * Copy row that shows the winningIdea field of the DeviceActivateBean captured at construction.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.solvotor.shortvideo.StringDecoder;

final class InformationDisplay$4 implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
    /**
     * May be null; defaultValue checks it before reading the field.
     */
    final DeviceActivateBean val$deviceActivateBean;

    InformationDisplay$4(DeviceActivateBean deviceActivateBean) {
        this.val$deviceActivateBean = deviceActivateBean;
    }

    @Override // com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy
    public String defaultValue() {
        DeviceActivateBean deviceActivateBean = this.val$deviceActivateBean;
        // A null bean gives the StringDecoder.decode text instead of a NullPointerException.
        if (deviceActivateBean == null) {
            return StringDecoder.decode("");
        }
        // Returned as is, so a null winningIdea yields null, not the fallback text.
        return deviceActivateBean.winningIdea;
    }

    @Override // com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
