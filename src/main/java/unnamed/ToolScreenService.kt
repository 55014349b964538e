/*
 * ARouter provider interface for screen capture: whether it is enabled, setting it up, and whether
 * capture is running.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 截屏服务
 */
interface ToolScreenService : IProvider {
    fun isScreenCaptureEnabled(): Boolean

    fun setupCapture(context: Context)

    fun isCapturing(): Boolean
}
