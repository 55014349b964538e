/*
 * Extension properties that look up setting-row views by id from the binding's root on every
 * access, because the binding class has no fields for them.
 */
package com.solvotor.shortvideo.module.mine

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obrifen.server.ctsdeceit.R
import com.solvotor.shortvideo.databinding.FragmentMineBinding

/** 我的页的设置行：同一布局里、绑定类没有列出的视图 */
internal val FragmentMineBinding.dividerView: View
    get() = root.findViewById(R.id.divider_view)

/**
 * Each get runs findViewById again. Because the declared type is non-null, a missing view makes
 * the getter throw instead of returning null.
 */
internal val FragmentMineBinding.settingFeedback: TextView
    get() = root.findViewById(R.id.setting_feedback)

internal val FragmentMineBinding.settingLogout: TextView
    get() = root.findViewById(R.id.setting_logout)

internal val FragmentMineBinding.settingAgreement: TextView
    get() = root.findViewById(R.id.setting_agreement)

internal val FragmentMineBinding.settingPrivbacy: TextView
    get() = root.findViewById(R.id.setting_privbacy)

internal val FragmentMineBinding.settingAbout: TextView
    get() = root.findViewById(R.id.setting_about)

internal val FragmentMineBinding.settingPush: LinearLayout
    get() = root.findViewById(R.id.setting_push)

/**
 * Every access searches the view tree, so repeated use inside one method is cheaper through a
 * local variable.
 */
internal val FragmentMineBinding.pushNotifySwitchIv: ImageView
    get() = root.findViewById(R.id.push_notify_switch_iv)
