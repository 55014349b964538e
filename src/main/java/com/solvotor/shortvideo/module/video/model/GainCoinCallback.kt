/*
 * Response handler for a coin-claim request. It stamps the adType flag given at construction onto
 * the bean and posts the bean to the view model's gain-coin LiveData. On failure it posts null, so
 * observers can tell a failed claim from a successful one.
 */
package com.solvotor.shortvideo.module.video.model

import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.bean.GainCoinBean
import com.obraren.tool.network.response.IResponse

class GainCoinCallback internal constructor(private val adType: Boolean, private val viewModel: VideoSecondViewModel) :
    IResponse<GainCoinBean?> {
    override fun onSuccess(data: GainCoinBean?) {
        if (data != null) {
            data.isAdType = adType
        }
        viewModel.getGainCoinData().postValue(data)
    }

    override fun onFailure(code: String?, msg: String?) {
        viewModel.getGainCoinData().postValue(null)
        StringDecoder.decode("")
        StringDecoder.decode("")
    }
}
