/*
 * Holds LiveData for the screen's home data, rewards, gold messages, answer packets and coin
 * claims. Each fetch or submit method sends one network request and posts the result with
 * postValue, which can be called from any thread. claimWatchReward depends on fetchHomeData having
 * already filled homeData, because it reads the coin range from it. Failure handling differs per
 * request: some post null, some show a toast, and some leave the LiveData untouched. The load*,
 * get* and alias methods call or return these same members.
 */
package com.solvotor.shortvideo.module.video.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.bean.NewReward
import com.solvotor.shortvideo.module.video.bean.AnswerPacketInfo
import com.solvotor.shortvideo.module.video.bean.GainCoinBean
import com.solvotor.shortvideo.module.video.bean.GoldMsgBean
import com.solvotor.shortvideo.module.video.bean.VideoSecondHomeDate
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.NetworkStatus
import java.util.Random

class VideoSecondViewModel() : AbstractViewModel() {
    private val homeData = MutableLiveData<VideoSecondHomeDate>()
    /**
     * Fed by fetchNewReward and returned by getRewardData and getNewReward.
     */
    private val rewardData = MutableLiveData<NewReward?>()
    /**
     * Fed by openAnswerPacket and returned by getNewRewardData and getGoldReward, so the names
     * cross over with rewardData.
     */
    private val newRewardData = MutableLiveData<NewReward?>()
    private val gainCoinData = MutableLiveData<GainCoinBean?>()
    private val goldMsgData = MutableLiveData<GoldMsgBean?>()
    private val answerPacketData = MutableLiveData<AnswerPacketInfo?>()
    /**
     * Set only when submitToggle succeeds, and it holds the Boolean that was submitted rather than
     * anything from the response.
     */
    private val operationResult = MutableLiveData<Boolean?>()

    init {
        MutableLiveData<Any?>()
    }

    fun submitToggle(bool: Boolean) {
        val request = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), bool)
        request.execute(object : IResponse<String> {
                override fun onSuccess(data: String?) {
                    operationResult.postValue(bool)
                }

                override fun onFailure(code: String?, msg: String?) {

                }
            })
    }

    fun fetchAnswerPacket() {
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(object : IResponse<AnswerPacketInfo> {
                override fun onSuccess(data: AnswerPacketInfo?) {
                    answerPacketData.postValue(data)
                }

                override fun onFailure(code: String?, msg: String?) {

                }
            })
    }


    fun fetchNewReward() {
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(object : IResponse<NewReward> {
                override fun onFailure(code: String?, msg: String?) {
                    rewardData.postValue(null)
                }

                override fun onSuccess(data: NewReward?) {
                    rewardData.postValue(data)
                }
            })
    }

    fun fetchGoldMsg() {
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(object : IResponse<GoldMsgBean?> {
                override fun onFailure(code: String?, msg: String?) {
                    // Offline failures are silent, and goldMsgData keeps its previous value in
                    // every failure case.
                    if (NetworkStatus.isConnected()) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                }

                override fun onSuccess(data: GoldMsgBean?) {
                    goldMsgData.postValue(data)
                }

            })
    }

    fun fetchHomeData() {
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(object : IResponse<VideoSecondHomeDate> {
                override fun onFailure(code: String?, msg: String?) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }

                override fun onSuccess(data: VideoSecondHomeDate) {
                    data.goldIngotBalance
                    homeData.postValue(data)
                }

            })
    }


    /**
     * This does nothing until homeData has a value. The coin amount is drawn before the
     * usable-count check, so randomCoinAmount runs even when the method then returns.
     */
    fun claimWatchReward(adType: Boolean) {
        if (homeData.value != null) {
            val coinAmount = randomCoinAmount()
            // It returns only when the count is exactly 0, so a null count lets the request
            // proceed.
            if (homeData.value?.watchGainCoinInfoResponse?.usableVideoCount == 0) {
                return
            }
            val request = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            request.addParam(StringDecoder.decode(""), coinAmount)
            request.addParam(StringDecoder.decode(""), 1)
            // The server result reaches getGainCoinData observers through GainCoinCallback.
            request.execute(GainCoinCallback(adType, this))
        }
    }

    /**
     * The response is ignored in both outcomes.
     */
    fun submitSwitch(bool: Boolean) {
        val request = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), bool)
        request.execute(NoOpResponse())
    }


    /**
     * watchGainCoinInfoResponse and its three fields must be non-null, or the !! operators throw a
     * NullPointerException. With min 10, max 50 and interval 10, steps is 4 and the result is one
     * of 10, 20, 30, 40 or 50. With max 45, steps is 3, so 40 is the highest result. With interval
     * 0, the result is always min. nextInt needs steps + 1 to be positive. Each call draws a new
     * value, so getRewardCoin can differ from the amount claimWatchReward later sends.
     */
    fun randomCoinAmount(): Int {
        val maxNumber = homeData.value?.watchGainCoinInfoResponse?.maxCoinCount!!
        val minNumber = homeData.value?.watchGainCoinInfoResponse?.minCoinCount!!
        val interval = homeData.value?.watchGainCoinInfoResponse?.coinInterval!!
        var randomStep = 1
        if (interval != 0) {
            // 计算区间内的步骤数
            val steps = (maxNumber - minNumber) / interval

            // 随机生成一个步骤数
            randomStep = Random().nextInt(steps + 1)
        }

        StringDecoder.decode("")
        val message = StringDecoder.decode("")
        // 计算对应的随机数并返回
        val coinAmount = minNumber + randomStep * interval
        message + coinAmount
        return coinAmount
    }

    /**
     * Used by submitSwitch to discard both outcomes.
     */
    class NoOpResponse internal constructor() : IResponse<String?> {
        override fun onSuccess(data: String?) {

        }

        override fun onFailure(code: String?, msg: String?) {

        }
    }

    fun getHomeData(): MutableLiveData<VideoSecondHomeDate> {
        return homeData
    }

    fun getOperationResult(): MutableLiveData<Boolean?> {
        return operationResult
    }

    fun getGoldMsgData(): MutableLiveData<GoldMsgBean?> {
        return goldMsgData
    }

    fun getNewRewardData(): MutableLiveData<NewReward?> {
        return newRewardData
    }

    fun getAnswerPacketData(): MutableLiveData<AnswerPacketInfo?> {
        return answerPacketData
    }

    fun getRewardData(): MutableLiveData<NewReward?> {
        return rewardData
    }

    fun getGainCoinData(): MutableLiveData<GainCoinBean?> {
        return gainCoinData
    }

    /**
     * These aliases delegate one-to-one. For example, gainCoin calls claimWatchReward and
     * submitAnswer calls submitToggle.
     */
    fun loadHomeData() = fetchHomeData()

    fun loadNewReward() = fetchNewReward()

    fun loadAnswerPacket() = fetchAnswerPacket()

    fun loadGoldMsg() = fetchGoldMsg()

    fun gainCoin(adType: Boolean) = claimWatchReward(adType)

    fun submitAnswer(right: Boolean) = submitToggle(right)

    /** 领取答题红包：结果里的金元宝交给 getGoldReward 的观察者 */
    fun openAnswerPacket(isAnswer: Boolean) {
        val request = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), isAnswer)
        request.execute(object : IResponse<NewReward> {
            override fun onSuccess(data: NewReward?) {
                newRewardData.postValue(data)
            }

            override fun onFailure(code: String?, msg: String?) {
                // It shows the server message and leaves newRewardData unchanged.
                ToastUtils.showShort(msg)
            }
        })
    }

    /** 本次答对可得的金币；首页数据未到时为 0 */
    fun getRewardCoin(): Int = if (homeData.value?.watchGainCoinInfoResponse == null) 0 else randomCoinAmount()

    /**
     * These return the same LiveData objects as the get*Data methods. getNewReward returns
     * rewardData, and getGoldReward returns newRewardData.
     */
    fun getGoldMsg() = goldMsgData

    fun getNewReward() = rewardData

    fun getGoldReward() = newRewardData

    fun getGainCoin() = gainCoinData

    fun getAnswerPacketInfo() = answerPacketData
}
