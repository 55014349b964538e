/*
 * Backs one on/off switch row in a debug settings list for a single LogConfigE entry. The switch
 * starts in the state LogManagement reports, and flipping it adds or removes the entry's name in a
 * string set stored through SPUtils. After each write it hands
 * LogConfigStore.getEnabledLogConfigs() to LogManagement.initEnableLog, so a change goes to the
 * stored set first and then into the live log setup.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashSet;
import java.util.Set;

class ADLogPageDebug$1 implements DebugModelItemSwitch.ISettingSwitch {
    LogConfigStore this$0;
    /**
     * The entry this switch controls; its name is the key kept in the stored set and, with its
     * description, forms the title.
     */
    final LogConfigE val$logConfigE;

    ADLogPageDebug$1(LogConfigStore store, LogConfigE logConfigE) {
        this.val$logConfigE = logConfigE;
    }

    @Override
    public boolean defaultValue() {
        // The switch shows on unless LogManagement reports this entry's value as disabled.
        return !LogManagement.getInstance().isDisEnable(this.val$logConfigE.getValue());
    }

    @Override
    public void onChangeValue(Context context, boolean enabled) {
        // When nothing is stored yet the set comes back as null, which the next step turns into an
        // empty set.
        Set<String> stringSet = SPUtils.getInstance(StringDecoder.decode("")).getStringSet(StringDecoder.decode(""), null);
        if (stringSet == null) {
            stringSet = new HashSet();
        }
        // Edits a copy, not the set SPUtils returned; adding a name already present or removing
        // one that is absent leaves the set as it was.
        HashSet enabledLogs = new HashSet(stringSet);
        if (enabled) {
            enabledLogs.add(this.val$logConfigE.name());
        } else {
            enabledLogs.remove(this.val$logConfigE.name());
        }
        // Passing true makes SPUtils commit synchronously, so the new set is written before the
        // enabled configs are read again on the next line.
        SPUtils.getInstance(StringDecoder.decode("")).put(StringDecoder.decode(""), enabledLogs, true);
        LogManagement.getInstance().initEnableLog(LogConfigStore.getEnabledLogConfigs());
    }

    @Override
    public String showTitle() {
        // Enum name on the first line, its description on the second.
        return this.val$logConfigE.name() + "\n" + this.val$logConfigE.getDesc();
    }

    @Override
    public boolean canClick() {
        return true;
    }
}
