/*
 * Opens a ConfirmDialog built around a ClearHistoryTask for this fragment, then reports the click
 * to Sensors Data. The report is sent on every click, before any choice is made in the dialog.
 */
package com.solvotor.shortvideo.module.browser.search

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ConfirmDialog

/** 搜索页“清空历史”：确认后在后台清掉历史 */
internal class ClearHistoryClickListener(private val fragment: SearchIndexFragment) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        ConfirmDialog(v.context, ClearHistoryTask(fragment)).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
