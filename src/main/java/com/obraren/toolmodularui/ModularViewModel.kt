/*
 * Holds two list-valued Live holders whose setters are private, so outside code can post values
 * but not swap the holders.
 */
package com.obraren.toolmodularui

import com.obraren.tool.base.live.Live
import com.obraren.toolmodularui.bean.ModularBean

open class ModularViewModel {
    var modularLive = Live<List<ModularBean>>()
        private set

    var fallbackLive = Live<List<ModularBean>>()
        private set
}
