/*
 * Reserves a strip under every item in getItemOffsets and draws the dots into it in onDrawOver.
 * onDrawOver runs after the items, so the dots stay on top. The filled dot is the first fully
 * visible item, or the first partly visible one while a swipe leaves none fully in view.
 */
package com.soldarel.connect.util

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A page indicator under a horizontal, snapping list: one dot per item, the dot of the item in
 * view filled with [colorActive], the others with a faint tint of it.
 */
class DotPagerIndicatorDecoration(private val colorActive: Int) : RecyclerView.ItemDecoration() {

    /**
     * All sizes are in dp of the screen density: at density 2, that gives a 32 px strip, a 6 px
     * radius and 12 px gaps.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val indicatorHeight = (16 * density).toInt()
    private val radius = 3 * density
    private val itemPadding = 6 * density
    /**
     * Same colour at alpha 0x44 out of 0xFF.
     */
    private val colorInactive = ColorUtils.setAlphaComponent(colorActive, 0x44)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        if (itemCount <= 1) return

        // With 3 items at density 2 on a 1080 px list: width 3*12 + 2*12 = 60, startX 510 + 6 =
        // 516, and the centres fall at 516, 540 and 564.
        val totalWidth = radius * 2 * itemCount + itemPadding * (itemCount - 1)
        val startX = (parent.width - totalWidth) / 2f + radius
        val y = parent.height - indicatorHeight / 2f

        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        // If no position is visible at all, active is NO_POSITION and every dot is faint.
        val active = layoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findFirstVisibleItemPosition()

        for (i in 0 until itemCount) {
            paint.color = if (i == active) colorActive else colorInactive
            canvas.drawCircle(startX + i * (radius * 2 + itemPadding), y, radius, paint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = indicatorHeight
    }
}
