package com.solvotor.shortvideo.module.video

import android.graphics.Color
import android.text.style.ForegroundColorSpan

/** 答题数里“已答数”部分用红色突出 */
class AnswerCountSpan(@Suppress("UNUSED_PARAMETER") owner: Any) : ForegroundColorSpan(Color.RED)
