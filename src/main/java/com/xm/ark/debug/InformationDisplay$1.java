/*
 * Copy row that shows the current IP and city from the user data held by the IUserService module,
 * looked up through ModuleService.
 */
package com.xm.ark.debug;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.solvotor.shortvideo.StringDecoder;

final class InformationDisplay$1 implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
    InformationDisplay$1() {
    }

    @Override // com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy
    public String defaultValue() {
        // Looked up on each call, so the row follows the latest user info; with none, the
        // StringDecoder.decode text is returned instead.
        WxUserLoginResult wxUserInfo = ModuleService.getService(IUserService.class).getWxUserInfo();
        if (wxUserInfo == null) {
            return StringDecoder.decode("");
        }
        // IP on the first line, city on the second; a null field shows as the text null because of
        // string concatenation.
        return wxUserInfo.getCurrentIp() + "\n" + wxUserInfo.getCurrentCity();
    }

    @Override // com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
