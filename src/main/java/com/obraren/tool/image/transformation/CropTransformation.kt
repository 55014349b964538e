package com.obraren.tool.image.transformation

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.o0OoOo00
import com.bumptech.glide.load.ooOoo
import com.solvotor.shortvideo.StringDecoder

/**
 * 图片变换类
 *
 */
class CropTransformation : ImageTransformation() {

    companion object {
        // 若有参数修改，将此版本号+1
        const val ID_VERSION: Int = 0

        private val ID = StringDecoder.decode("")

        private val ID_BYTES = StringDecoder.decode("").toByteArray(ooOoo.o000O0)
    }

    override fun o000O0(
        pool: o0OoOo00,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        throw AbstractMethodError()
    }
}
