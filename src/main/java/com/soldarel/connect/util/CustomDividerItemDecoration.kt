/*
 * Draws a drawable as a horizontal line beneath each visible RecyclerView row except the last. The
 * drawable is loaded once when the decoration is built, and if that gives null, onDraw draws
 * nothing.
 */
package com.soldarel.connect.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class CustomDividerItemDecoration(context: Context, @DrawableRes private val drawableRes: Int) :
        RecyclerView.ItemDecoration() {

    private val divider: Drawable? =
            ContextCompat.getDrawable(context, drawableRes)

    /**
     * Runs as onDraw, so the dividers are painted before the rows and lie underneath them. Their
     * horizontal span stays inside the list's left and right padding.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) return
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // Stops one short of childCount so that no line follows the last visible row. With five
        // visible rows four dividers are drawn, and with one row or none the loop does not run.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + divider.intrinsicHeight

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(canvas)
        }
    }
}
