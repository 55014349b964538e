/*
 * Declares a chainable image request: load, placeholder, error and apply each return an
 * ImageLoader, and into takes the target view.
 */
package com.obraren.tool.image.api

import android.widget.ImageView

import com.obraren.tool.image.transformation.TransformationHelper

interface ImageLoader {

    fun load(model: Any?):ImageLoader

    fun placeholder(resId: Any?):ImageLoader

    /**
     * 设置目标ImageView
     */
    fun into(view: ImageView)

    fun error(res: Any?):ImageLoader

    fun apply(transform: TransformationHelper):ImageLoader
}
