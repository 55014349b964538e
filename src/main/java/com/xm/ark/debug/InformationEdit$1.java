/*
 * An edit item that appends the entered value to the debug log file through DebugLogWriter and
 * then shows a short toast. Input equal to a fixed StringDecoder value is first replaced by the
 * device Android id.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.solvotor.shortvideo.StringDecoder;

final class InformationEdit$1 extends DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit {
  InformationEdit$1(String showTitle, String editDialogTitle, String defaultValue, String rightButton) {
    super(showTitle, editDialogTitle, defaultValue, rightButton);
  }

  @Override
  public boolean onChangeValue(Context context, String newValue) {
    if (StringDecoder.decode("").equals(newValue)) {
      newValue = Machine.getDeviceAndroidId(context);
    }
    // The method returns true even when appendLog skips writing, outside debug mode or for empty
    // input, so the edit is still accepted.
    DebugLogWriter.appendLog(newValue);
    ToastUtils.showShort(StringDecoder.decode(""));
    return true;
  }
}
