/*
 * Draws a loading spinner whose arc position comes from the uptime clock, so each frame works out
 * where the arc is rather than stepping a stored angle. onMeasure asks for a 48dp square unless
 * the parent's spec says otherwise. onDraw fits a circle inside the padding, paints a faint full
 * rim and then a 100° arc, and posts the next frame, so the wheel keeps turning as long as onDraw
 * keeps running.
 */
package com.soldarel.connect.imagepicker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * The image picker's loading spinner: an arc turning round a faint rim, in the theme's accent
 * colour, for as long as it is shown.
 */
class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 4dp stroke, also taken off the diameter in onDraw so that the outer half of the stroke stays
     * inside the view.
     */
    private val barWidth = 4f * resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = barWidth
        strokeCap = Paint.Cap.ROUND
        color = accentColor()
    }
    /**
     * Copies the bar's style, stroke and cap, and sets alpha to 0x30 out of 0xFF, so the rim is a
     * faint copy of the accent.
     */
    private val rimPaint = Paint(barPaint).apply { alpha = 0x30 }
    private val circle = RectF()

    /**
     * Resolves colorAccent through references to its final value, and falls back to a fixed opaque
     * colour when the theme lacks it.
     */
    private fun accentColor(): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) value.data
        else 0xFF3F51B5.toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps 48dp when the spec is UNSPECIFIED, takes the smaller of the two under
        // AT_MOST, and takes the spec's size under EXACTLY.
        val size = (48f * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, 96px with no padding gives (96 - 8) / 2 = 44px, and the 8px stroke reaches
        // 4px past that, to the edge.
        val radius = (minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) - barWidth) / 2f
        // Returning here also skips the next-frame request, so a view this small stops animating.
        if (radius <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(circle, 0f, 360f, false, rimPaint)
        // Maps each 1000ms cycle onto 360°, so uptime ending in 250ms gives 90°, and the speed is
        // the same at any frame rate.
        val start = (SystemClock.uptimeMillis() % SPIN_CYCLE_MS) * 360f / SPIN_CYCLE_MS
        canvas.drawArc(circle, start, ARC_SWEEP, false, barPaint)
        // drawn again at the next frame while the wheel is on screen
        postInvalidateOnAnimation()
    }

    companion object {
        private const val SPIN_CYCLE_MS = 1000L
        private const val ARC_SWEEP = 100f
    }
}
