/*
 * Reads which debug log categories are enabled from a string set in SharedPreferences and maps the
 * stored names to LogConfigE constants. On first use it writes a default set of user, ad-load and
 * ad-source logging.
 */
package com.xm.ark.debug;

import com.blankj.utilcode.util.SPUtils;
import com.xm.ark.base.log.LogConfigE;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 保存调试日志配置的地方
 */
public class LogConfigStore {
  private static final String prefsName = StringDecoder.decode("");
  private static final String enabledTagsKey = StringDecoder.decode("");

  public static LogConfigE[] getEnabledLogConfigs() {
    Set<String> stringSet = SPUtils.getInstance(prefsName).getStringSet(enabledTagsKey, null);
    // Null means the key was never written; a stored empty set is left alone and yields an empty
    // array.
    if (stringSet == null) {
      stringSet = new HashSet<>();
      // 第一次，默认加入业务log
      stringSet.add(LogConfigE.USER_TAG.name());

      // 加入广告加载日志
      stringSet.add(LogConfigE.AD_LOAD.name());

      // 加入广告数据源日志
      stringSet.add(LogConfigE.AD_SOURCE.name());

      // 写入
      SPUtils.getInstance(prefsName)
          .put(enabledTagsKey, stringSet, true);
    }

    List<LogConfigE> enabledConfigs = new ArrayList<>();

    // A name that matches no LogConfigE constant, such as a stale entry, is skipped rather than
    // failing the call. The result order follows the set's iteration order, not the enum order.
    for (String tag : stringSet) {
      LogConfigE logConfigE = null;

      try {
        logConfigE = LogConfigE.valueOf(tag);
      } catch (IllegalArgumentException illegalArgumentException) {
        // ingore
      }

      if (logConfigE != null) {
        enabledConfigs.add(logConfigE);
      }
    }

    return enabledConfigs.toArray(new LogConfigE[0]);
  }

}
