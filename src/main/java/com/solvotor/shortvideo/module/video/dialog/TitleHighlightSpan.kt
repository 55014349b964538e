package com.solvotor.shortvideo.module.video.dialog

import android.graphics.Color
import android.text.style.ForegroundColorSpan

/** 红包标题里需要强调的部分用红色显示 */
class TitleHighlightSpan : ForegroundColorSpan(Color.RED)
