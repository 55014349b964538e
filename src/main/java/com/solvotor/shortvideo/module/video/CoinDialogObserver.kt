/*
 * Observer that reads two ints from a Bundle and passes them to
 * VideoSecondFragment.showCircleDialog.
 */
package com.solvotor.shortvideo.module.video

import android.os.Bundle
import androidx.lifecycle.Observer
import com.solvotor.shortvideo.StringDecoder

/** 看完广告回到视频页时，按事件里的金币数弹出提现圆环弹窗 */
class CoinDialogObserver(private val fragment: VideoSecondFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Non-Bundle values are ignored. Missing keys read as 0 for either int.
        val bundle = value as? Bundle ?: return
        VideoSecondFragment.showCircleDialog(
            fragment,
            bundle.getInt(StringDecoder.decode(""), 0),
            bundle.getInt(StringDecoder.decode(""), 0)
        )
    }
}
