/*
 * Fetches the main tab list and a reward reminder, and publishes each through LiveData that
 * observers such as TabRedDotObserver read. loadTabs goes through the tab repository, while
 * loadRedReward sends a network request itself. Both post with postValue, so they can be called
 * from any thread and observers get the value later on the main thread.
 */
package com.solvotor.shortvideo.module.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.main.bean.MainTabBean
import com.solvotor.shortvideo.module.main.bean.RedRewardRemindBean
import com.solvotor.shortvideo.module.main.model.MainTabRepository
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse

class MainViewModel : ViewModel() {

    private val tabModel = MainTabRepository()
    val tabsLiveData = MutableLiveData<MutableList<MainTabBean>>()
    val redRewardLiveData = MutableLiveData<RedRewardRemindBean>()

    fun loadTabs() {
        // A null list on success leaves the previous value in place. A failure posts an empty
        // list, so observers still get a result. Copying into a new ArrayList gives observers a
        // list separate from the one the repository passed in.
        tabModel.fetchMainTabs({ list ->
            list?.let { tabsLiveData.postValue(ArrayList(it)) }
        }, {
            tabsLiveData.postValue(ArrayList())
        })
    }

    fun loadRedReward() {
        val request = NetworkClient.newRequest(StringDecoder.decode(""))
        request
            .execute(object : IResponse<RedRewardRemindBean> {
                override fun onSuccess(data: RedRewardRemindBean?) {
                    // data can be null, and it is posted as it is.
                    redRewardLiveData.postValue(data)
                }

                override fun onFailure(code: String?, msg: String?) {
                    StringDecoder.decode("")
                    StringDecoder.decode("") + msg
                }

            })
    }
}
