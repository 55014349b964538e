/*
 * An edit item like its sibling: it logs the entered value through DebugLogWriter and shows a
 * toast, but it also fills in empty input.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.solvotor.shortvideo.StringDecoder;

final class InformationEdit$2 extends DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit {
  InformationEdit$2(String showTitle, String editDialogTitle, String defaultValue, String rightButton) {
    super(showTitle, editDialogTitle, defaultValue, rightButton);
  }

  @Override
  public boolean onChangeValue(Context context, String newValue) {
    if (StringDecoder.decode("").equals(newValue)) {
      newValue = Machine.getDeviceAndroidId(context);
    }
    else if (TextUtils.isEmpty(newValue)) {
      // Null or empty input becomes a StringDecoder prefix plus the current epoch milliseconds, so
      // appendLog, which ignores empty messages, still records an entry.
      newValue = StringDecoder.decode("") + System.currentTimeMillis();
    }
    DebugLogWriter.appendLog(newValue);
    ToastUtils.showShort(StringDecoder.decode(""));
    return true;
  }
}
