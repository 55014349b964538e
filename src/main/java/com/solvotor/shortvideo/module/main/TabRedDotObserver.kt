/*
 * Reacts to each reward reminder by updating tabs in the main activity's tab view. It reads the
 * current tab list from the view model's tabsLiveData, so nothing happens until tabs have been
 * loaded. For each tab whose title matches one of three decoded titles, it sets that tab's
 * auto-red flag from a field of the reminder and refreshes the tab's badge. For two of the titles
 * it may also show a dot or a tip, depending on boolean flags stored in MmkvStore.
 */
package com.solvotor.shortvideo.module.main

import androidx.lifecycle.Observer
import com.tools.base.utils.MmkvStore
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.main.bean.RedRewardRemindBean
import com.solvotor.shortvideo.module.main.view.MainTabView

class TabRedDotObserver(private val viewModel: MainViewModel,
                        private val activity: MainActivity)
    : Observer<RedRewardRemindBean> {
    override fun onChanged(rewardRemindBean: RedRewardRemindBean) {
        viewModel.apply {
            if (tabsLiveData.value != null && tabsLiveData.value?.size != null) {
                // Only the list is copied, not the tab beans in it, so setIsAutoShowRed also
                // changes the objects still held by tabsLiveData.
                val newList = ArrayList(tabsLiveData.value!!)
                val size = newList.size
                if (size > 0) {
                    for (i in 0 until size) {
                        if (newList[i].getTitle() == StringDecoder.decode("")) {
                            newList[i].setIsAutoShowRed(rewardRemindBean.getWelfareValue())
                            activity.findViewById<MainTabView>(R.id.tab_view).setBadgeCount(i, newList[i])
                            // The dot is shown only while this stored flag is false; a missing
                            // flag reads as false.
                            if (!MmkvStore.getBoolean(StringDecoder.decode(""), false)) {
                                activity.findViewById<MainTabView>(R.id.tab_view).setTabDotVisible(i, true)
                            }
                        }

                        if (newList[i].getTitle() == StringDecoder.decode("")) {
                            newList[i].setIsAutoShowRed(rewardRemindBean.getCountPointValue())
                            activity.findViewById<MainTabView>(R.id.tab_view).setBadgeCount(i, newList[i])
                            // The tip appears only when the first stored flag is false and the
                            // second is true; both default to false.
                            if (!MmkvStore.getBoolean(StringDecoder.decode(""), false)) {
                                if (MmkvStore.getBoolean(StringDecoder.decode(""), false)) {
                                    activity.findViewById<MainTabView>(R.id.tab_view).setTabTipVisible(i, true)
                                }
                            }
                        }
                        // This title only refreshes the badge from the reminder's red-dot value,
                        // with no dot or tip.
                        if (newList[i].getTitle() == StringDecoder.decode("")) {
                            newList[i].setIsAutoShowRed(rewardRemindBean.getIsRedDot())
                            activity.findViewById<MainTabView>(R.id.tab_view).setBadgeCount(i, newList[i])
                        }

                    }

                }
            }
        }

    }

}
