/*
 * Holds three LiveData streams of FakeAnswerBean, each filled by its own request carrying the
 * current page, a page size of 20 and one more parameter. Each load method builds a request, posts
 * a successful result with postValue, and ignores failures, so observers see no change when a
 * request fails. loadData and getAnswerLiveData both point at the hot stream. page, loading and
 * noMoreData are only stored here; callers advance page and set the flags.
 */
package com.solvotor.shortvideo.module.fake

import androidx.lifecycle.MutableLiveData
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.fake.bean.FakeAnswerBean
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse

class AnswerViewModel : AbstractViewModel() {
    /**
     * Nothing in this class reads or sets loading.
     */
    var loading = false
    val recentAnswers = MutableLiveData<FakeAnswerBean>()
    val pagedAnswers = MutableLiveData<FakeAnswerBean>()
    val hotAnswers = MutableLiveData<FakeAnswerBean>()

    /**
     * Starts at 1 and is read when a request is built, so changing it later does not alter a
     * request already sent.
     */
    var page = 1
    private var noMoreData = false

    fun isNoMoreData(): Boolean = noMoreData

    fun setNoMoreData(noMore: Boolean) {
        noMoreData = noMore
    }

    /** 成语清单：一页页加载，结果在 [getAnswerLiveData] */
    fun loadData() = loadHotAnswers()

    fun getAnswerLiveData(): MutableLiveData<FakeAnswerBean> = hotAnswers


    fun loadRecentAnswers() {
        val request = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), page)
        request.addParam(StringDecoder.decode(""), 20)
        request.addParam(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        // postValue lets the callback deliver from any thread; values posted in quick succession
        // may be merged so observers see only the latest.
        request.execute(object : IResponse<FakeAnswerBean> {
            override fun onSuccess(data: FakeAnswerBean) {
                recentAnswers.postValue(data)
            }

            // A failure leaves recentAnswers unchanged and touches neither page nor noMoreData.
            override fun onFailure(code: String?, msg: String?) {

            }
        })
    }

    fun loadPagedAnswers() {
        val request = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), page)
        request.addParam(StringDecoder.decode(""), 20)
        request.addParam(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        // Same request shape as loadRecentAnswers, but results go to pagedAnswers.
        request.execute(object : IResponse<FakeAnswerBean> {
            override fun onSuccess(data: FakeAnswerBean) {
                pagedAnswers.postValue(data)
            }

            override fun onFailure(code: String?, msg: String?) {

            }
        })
    }

    fun loadHotAnswers() {
        val request = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), page)
        request.addParam(StringDecoder.decode(""), 20)
        request.addParam(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        // Results land in hotAnswers, the stream that loadData and getAnswerLiveData use.
        request.execute(object : IResponse<FakeAnswerBean> {
            override fun onSuccess(data: FakeAnswerBean) {
                hotAnswers.postValue(data)
            }

            override fun onFailure(code: String?, msg: String?) {

            }
        })
    }
}
