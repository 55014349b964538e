/*
 * Copy row that shows the activityChannel of the DeviceActivateBean captured at construction.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.solvotor.shortvideo.StringDecoder;

final class InformationDisplay$3 implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
    /**
     * May be null; defaultValue checks it before reading the field.
     */
    final DeviceActivateBean val$deviceActivateBean;

    InformationDisplay$3(DeviceActivateBean deviceActivateBean) {
        this.val$deviceActivateBean = deviceActivateBean;
    }

    @Override // com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy
    public String defaultValue() {
        // The bean is typed as PrejudgeNatureBean, its supertype, where activityChannel can be
        // reached.
        PrejudgeNatureBean prejudgeNatureBean = this.val$deviceActivateBean;
        // A null bean gives the StringDecoder.decode text instead of a NullPointerException.
        if (prejudgeNatureBean == null) {
            return StringDecoder.decode("");
        }
        // Returned as is, so a bean whose activityChannel is null gives null, not the fallback
        // text.
        return prejudgeNatureBean.activityChannel;
    }

    @Override // com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
