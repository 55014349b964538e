/*
 * A setting edit for the product id. The default shows the id after ValueConverter.convert, and a
 * change converts the input and shows the result in a toast.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.ValueConverter;

final class InformationEdit$4 implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
  @Override
  public String editDialogTitleShow() {
    return StringDecoder.decode("");
  }

  @Override
  public String showTitle() {
    return StringDecoder.decode("");
  }

  @Override
  public String rightButtonShow() {
    return StringDecoder.decode("");
  }

  @Override
  public String defaultValue() {
    return ValueConverter.convert(AdCoreConfig.getProductId());
  }

  @Override
  public boolean onChangeValue(Context context, String newValue) {
    try {
      int code = AdCoreConfig.valueCode;
      newValue = ValueConverter.convert(newValue);
      ToastUtils.showShort(StringDecoder.decode("") + newValue);
      StringDecoder.decode("");
      StringDecoder.decode("");
      return true;
    } catch (NumberFormatException e) {
      ToastUtils.showShort(StringDecoder.decode(""));
      return false;
    }
  }
}
