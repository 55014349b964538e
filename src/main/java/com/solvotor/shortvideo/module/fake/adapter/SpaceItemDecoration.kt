/*
 * Adds a 20dp gap below every list item and above the first one, so the spacing is even from the
 * top of the list down.
 */
package com.solvotor.shortvideo.module.fake.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Converts 20dp to pixels once with the system density, rounding to nearest. At density 3.0,
     * 60 + 0.5 truncates to 60 px.
     */
    private val spacing =
        (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() // 间距为20dp，转换为像素

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = spacing
        // The layout position is used, so only the item at position 0 gets top spacing. A view
        // with no position (-1) gets only the bottom gap.
        val position = parent.getChildLayoutPosition(view)
        if (position == 0) {
            outRect.top = spacing
        }
    }
}
