/*
 * General-purpose copy row that shows two strings fixed at construction: one as the copyable value
 * and one as its title.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;

final class InformationDisplay$5 implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
    final String val$defaultValueText;
    final String val$showTitleText;

    /**
     * Neither argument is checked, so a null passed here is returned unchanged by the matching
     * callback.
     */
    InformationDisplay$5(String defaultValueText, String showTitleText) {
        this.val$defaultValueText = defaultValueText;
        this.val$showTitleText = showTitleText;
    }

    @Override // com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy
    public String defaultValue() {
        // Always the first constructor argument.
        return this.val$defaultValueText;
    }

    @Override // com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy
    public String showTitle() {
        // Always the second constructor argument.
        return this.val$showTitleText;
    }
}
