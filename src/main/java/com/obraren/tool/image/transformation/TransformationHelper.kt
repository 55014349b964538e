/*
 * Sealed base type accepted by ImageLoader.apply, so its subtypes form a closed set.
 */
package com.obraren.tool.image.transformation

sealed class TransformationHelper
