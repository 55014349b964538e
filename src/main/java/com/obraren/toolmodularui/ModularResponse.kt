/*
 * Turns a network payload into a ModularBean list and publishes it on the view model's
 * modularLive; a failure callback or a failed list decode publishes an empty list.
 */
package com.obraren.toolmodularui

import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import com.obraren.tool.network.response.IResponse
import com.obraren.toolmodularui.bean.Modular
import com.obraren.toolmodularui.bean.ModularBean

class ModularResponse internal constructor(private val viewModel: ModularViewModel) : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        viewModel.modularLive.value = mutableListOf()
    }

    override fun onSuccess(t: Any?) {
        // Round-trips the untyped payload through JSON so Gson can map it onto Modular whatever
        // its runtime type.
        val json = GsonUtils.toJson(t)
        val modular = GsonUtils.fromJson(json, Modular::class.java)

        try {
            // Decodes moduleInfo a second time, now into the bean list; any exception here falls
            // to the empty-list branch.
            val modularInfoList: MutableList<ModularBean> = GsonUtils.fromJson(
                modular.moduleInfo,
                ModularBeanListType().type
            )

            viewModel.modularLive.value = modularInfoList
        } catch (e: Exception) {
            viewModel.modularLive.value = mutableListOf()
        }
    }

    /**
     * The anonymous-style subclass keeps the generic argument at runtime, giving Gson the full
     * MutableList<ModularBean> type.
     */
    private class ModularBeanListType : TypeToken<MutableList<ModularBean>>()
}
