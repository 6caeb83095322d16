package com.soldarel.connect.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Page dots under a horizontal, snapping list, all sizes in pixels: dots of [radius], drawn
 * [padding] above the list's bottom edge and [indicatorItemSpace] apart; the dot of the item in
 * view is filled with [colorActive], the others are rings of [colorInactive].
 */
class DotsIndicatorDecoration(
    private val radius: Int,
    private val padding: Int,
    private val indicatorItemSpace: Int,
    private val colorInactive: Int,
    private val colorActive: Int
) : RecyclerView.ItemDecoration() {

    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f
        color = colorInactive
    }
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = colorActive
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        if (itemCount <= 1) return

        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val active = layoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findFirstVisibleItemPosition()

        val totalWidth = radius * 2 * itemCount + indicatorItemSpace * (itemCount - 1)
        val startX = (parent.width - totalWidth) / 2f + radius
        val y = (parent.height - padding - radius).toFloat()
        for (i in 0 until itemCount) {
            val x = startX + i * (radius * 2 + indicatorItemSpace)
            canvas.drawCircle(x, y, radius.toFloat(), if (i == active) activePaint else inactivePaint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = radius * 2 + padding * 2
    }
}
