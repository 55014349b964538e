/*
 * Exposes screen-capture queries and setup as an ARouter-routed provider, forwarding each call
 * directly to CaptureScreenUtils.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.elravo.toolscreen.utils.CaptureScreenUtils

@Route(path = "/toolscreen/provider/ToolScreenService")
class ToolScreenServiceImpl : ToolScreenService {
    override fun isScreenCaptureEnabled(): Boolean {
        return CaptureScreenUtils.isScreenCaptureEnabled()
    }

    override fun setupCapture(context: Context) {
        CaptureScreenUtils.setupCapture(context)
    }

    override fun isCapturing(): Boolean {
        return CaptureScreenUtils.isCapturing()
    }

    /**
     * Initialization does no work here; capture setup happens only through setupCapture.
     */
    override fun init(context: Context?) {

    }
}
