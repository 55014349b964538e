package com.obraren.tool.image.transformation

import com.bumptech.glide.load.resource.bitmap.oO00O000

/**
 * 图片变换类
 *
 */
abstract class ImageTransformation : oO00O000()
