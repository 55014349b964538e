package com.obraren.tool.image.transformation

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * 图片变换类
 *
 */
abstract class ImageTransformation : BitmapTransformation()
