/*
 * A setting edit for the channel. It shows AdCoreConfig's channel as the default and saves a
 * numeric replacement into the debug property file through PropertyFileStore.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.solvotor.shortvideo.StringDecoder;

final class InformationEdit$3 implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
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
    return AdCoreConfig.getChannel();
  }

  @Override
  public boolean onChangeValue(Context context, String newValue) {
    try {
      // parseInt serves only as validation: null, empty or non-numeric input such as "12a" throws
      // NumberFormatException and returns false, while "12" passes.
      Integer.parseInt(newValue);
      if (TextUtils.isEmpty(newValue))
        return false;
      if (StringDecoder.decode("").equals(newValue)) {
        newValue = "";
      }
      // setProperty appends the product id to this key, so each product keeps its own channel
      // override.
      PropertyFileStore.getInstance().setProperty(StringDecoder.decode(""), newValue);
      ToastUtils.showShort(StringDecoder.decode(""));
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }
}
