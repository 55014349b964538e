/*
 * Loads the video list one page at a time and exposes it as LiveData. A successful response is
 * decrypted with EncodeUtils.decryptByPublic, then URL-decoded, then parsed into PageInfoBean, and
 * its records are posted. A failure or a parse error posts an empty list. currentPage is the
 * cursor both loaders share: loadPage sets it, each successful parse moves it up by one, and
 * loadNextPage requests it.
 */
package com.obraren.videostream.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import com.obraren.videostream.bean.PageInfoBean
import com.obraren.videostream.bean.VideoBean
import java.net.URLDecoder
import java.util.ArrayList

class VideoViewModel : ViewModel() {
    /**
     * Example: loadPage(3) sets this to 3. A successful parse makes it 4, so the next loadNextPage
     * asks for page 4.
     */
    private var currentPage = 1
    private val mutableVideos = MutableLiveData<List<VideoBean>>()
    /**
     * A read-only view of mutableVideos. Each post replaces the list with a single page and does
     * not append.
     */
    val videos: LiveData<List<VideoBean>> = mutableVideos

    fun loadPage(page: Int) {
        // Set before the request, so the cursor points at the requested page even if that request
        // fails.
        currentPage = page
        fetchPage(object : IResponse<String> {
            override fun onFailure(code: String?, msg: String?) {
                // postValue is used, so this callback may run off the main thread. Observers see a
                // failure as an empty page.
                mutableVideos.postValue(ArrayList())
            }

            override fun onSuccess(response: String?) {
                // A null response posts nothing at all, so observers receive no update for that
                // request.
                if (response != null) {
                    val data: String? = EncodeUtils.decryptByPublic(response)
                    // Decoding follows decryption, so the decrypted text is what gets URL-decoded.
                    val decode: String? = URLDecoder.decode(data)
                    try {
                        decode?.let {
                            val bean = JSON.parseObject(it, PageInfoBean::class.java)
                            // This is reached only after a successful parse. A parse exception
                            // posts an empty list, as a failure does, and the cursor stays.
                            currentPage += 1
                            mutableVideos.postValue(bean.records)
                        }
                    } catch (e: Exception) {
                        mutableVideos.postValue(ArrayList())
                    }

                }
            }
        }, page = page)
    }

    /**
     * Does not set currentPage; it requests whatever loadPage or the last successful parse left
     * there.
     */
    fun loadNextPage() {
        fetchPage(object : IResponse<String> {
            override fun onFailure(code: String?, msg: String?) {
                mutableVideos.postValue(ArrayList())
            }

            override fun onSuccess(response: String?) {
                if (response != null) {
                    val data: String? = EncodeUtils.decryptByPublic(response)
                    val decode: String? = URLDecoder.decode(data)
                    try {
                        decode?.let {
                            val bean = JSON.parseObject(it, PageInfoBean::class.java)
                            // The same advance as in loadPage. A failed or unparsable response
                            // leaves the cursor in place, so the next call asks for the same page
                            // again.
                            currentPage += 1
                            mutableVideos.postValue(bean.records)
                        }
                    } catch (e: Exception) {
                        mutableVideos.postValue(ArrayList())
                    }

                }
            }
        }, currentPage)
    }
}
