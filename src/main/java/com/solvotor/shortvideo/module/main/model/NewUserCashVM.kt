/*
 * Requests new-user cash data once per call and publishes the outcome through two LiveData fields.
 * Success posts the bean, which may be null, to cashData; failure posts the server message to
 * errorMessage. Both paths record a tracking event before posting. postValue lets the network
 * callback run on any thread and delivers the value to observers on the main thread.
 */
package com.solvotor.shortvideo.module.main.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.main.bean.NewUserCashBean
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import unnamed.EventTracker
import unnamed.ApkChannelReader

/**
 * 新用户提现数据
 */
class NewUserCashVM: AbstractViewModel() {
    private val _cashData = MutableLiveData<NewUserCashBean>()
    /**
     * The getter returns the same mutable instance, so observers could also post to it.
     */
    val cashData: MutableLiveData<NewUserCashBean>
        get() = _cashData

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: MutableLiveData<String>
        get() = _errorMessage


    fun fetchNewUserCash(from: String) {
        val request = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), from)
        // The fixed values 0 and 1 are sent alongside the caller's source tag, the app version and
        // the channel.
        request.addParam(StringDecoder.decode(""), 0)
        request.addParam(StringDecoder.decode(""), 1)
        request.addParam(StringDecoder.decode(""), AppUtils.getAppVersionName())
        request.addParam(StringDecoder.decode(""), ApkChannelReader.getChannel(Utils.getApp()))
        request.execute(object : IResponse<NewUserCashBean?>{
                override fun onFailure(code: String?, msg: String) {
                    EventTracker.trackEvent(StringDecoder.decode(""))
                    _errorMessage.postValue(msg)
                }

                override fun onSuccess(t: NewUserCashBean?) {
                    val result = t as NewUserCashBean?
                    EventTracker.trackEvent(StringDecoder.decode(""))
                    _cashData.postValue(result)
                }

            })
    }
}
