/*
 * Holds one process-wide flag; Java reads it as isSwitchEnabled, which stays true until
 * setSwitchDisabled(true).
 */
package com.obraren.tool.utils

/**
 * 提供一个全局开关状态
 */
object SwitchState {
    private var isDisabled = false

    @JvmStatic
    @get:JvmName("isSwitchEnabled")
    val isEnabled: Boolean
        get() = !isDisabled

    @JvmStatic
    fun setSwitchDisabled(disabled: Boolean) {
        isDisabled = disabled
    }

}
