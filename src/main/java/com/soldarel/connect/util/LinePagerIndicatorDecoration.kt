/*
 * Same scheme as the dot indicator, but with line segments. getItemOffsets reserves a strip under
 * each item, and onDrawOver draws the segments centred in it after the items. The highlighted
 * segment is the first fully visible item, falling back to the first partly visible one.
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
 * A page indicator under a horizontal, snapping list: one short line per item, the line of the
 * item in view drawn in [colorActive], the others in a faint tint of it.
 */
class LinePagerIndicatorDecoration(private val colorActive: Int) : RecyclerView.ItemDecoration() {

    /**
     * Sizes are in dp: at density 2, that gives a 32 px strip, a 4 px stroke, 32 px segments and 8
     * px gaps.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val indicatorHeight = (16 * density).toInt()
    private val strokeWidth = 2 * density
    private val itemLength = 16 * density
    private val itemPadding = 4 * density
    private val colorInactive = ColorUtils.setAlphaComponent(colorActive, 0x44)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Round caps reach half the stroke width past each end, which is 2 px at density 2.
        strokeCap = Paint.Cap.ROUND
        // The label is needed: inside apply, a bare strokeWidth would mean the Paint's own
        // property, assigning it to itself.
        strokeWidth = this@LinePagerIndicatorDecoration.strokeWidth
        style = Paint.Style.STROKE
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        if (itemCount <= 1) return

        // With 3 items at density 2: 3*32 + 2*8 = 112, so on a 1080 px list the segments run
        // 484–516, 524–556 and 564–596.
        val totalLength = itemLength * itemCount + itemPadding * (itemCount - 1)
        val startX = (parent.width - totalLength) / 2f
        val y = parent.height - indicatorHeight / 2f

        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val active = layoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findFirstVisibleItemPosition()

        var x = startX
        for (i in 0 until itemCount) {
            paint.color = if (i == active) colorActive else colorInactive
            canvas.drawLine(x, y, x + itemLength, y, paint)
            x += itemLength + itemPadding
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = indicatorHeight
    }
}
