/*
 * Glide bitmap transformation that writes fixed ID bytes into the disk-cache key digest, so every
 * instance gets the same cache identity.
 */
package com.obraren.tool.image.transformation

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.Key
import com.solvotor.shortvideo.StringDecoder

import java.security.MessageDigest

/**
 * 图片变换类
 *
 */
class CropTransformation : ImageTransformation() {

    companion object {
        // 若有参数修改，将此版本号+1
        const val ID_VERSION: Int = 0

        private val ID = StringDecoder.decode("")

        /**
         * Encoded with Key.CHARSET, the charset Glide uses for cache-key bytes.
         */
        private val ID_BYTES = StringDecoder.decode("").toByteArray(Key.CHARSET)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        throw AbstractMethodError()
    }

    /**
     * Writes nothing but ID_BYTES, so cached output from any CropTransformation instance counts as
     * the same.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
