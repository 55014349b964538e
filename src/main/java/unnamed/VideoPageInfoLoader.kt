/*
 * Requests video page info on each call and stores its accumulated duration in DurationUtils,
 * ignoring failed requests.
 */
package unnamed

import com.tools.base.utils.DurationUtils
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.bean.VideoPageInfoBean
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import kotlin.jvm.JvmStatic

object VideoPageInfoLoader {

    @JvmField
    val PAGE_INFO_PATH = StringDecoder.decode(
        ""
    )

    @JvmStatic
    fun loadPageInfo() {
        // Each call builds a fresh callback and request, so nothing is cached between calls.
        object : IResponse<VideoPageInfoBean?> {

            override fun onSuccess(data: VideoPageInfoBean?) {
                if (data != null) {
                    // The duration is narrowed to Int before it is stored; a null body leaves the
                    // stored value unchanged.
                    DurationUtils.setAccumulatedDuration(data.accumulatedDuration.toInt())
                }
            }

            override fun onFailure(code: String?, msg: String?) {}
        }.also { NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode(""))).execute(it) }
    }

}
