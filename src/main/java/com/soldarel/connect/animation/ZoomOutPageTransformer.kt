package com.soldarel.connect.animation

import android.view.View
import androidx.viewpager.widget.ViewPager

class ZoomOutPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(
        view: View,
        position: Float
    ) {
        val pageWidth: Int = view.width
        val pageHeight: Int = view.height
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.alpha = 0f
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            val scaleFactor: Float = 0.95f.coerceAtLeast(1 - Math.abs(position))
            val vertMargin: Float = pageHeight * (1 - scaleFactor) / 2
            val horzMargin: Float = pageWidth * (1 - scaleFactor) / 2
            if (position < 0) {
                view.translationX = horzMargin - vertMargin / 2
            } else {
                view.translationX = -horzMargin + vertMargin / 2
            }

            // Scale the page down (between 0.95 and 1)
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor

            // Fade the page relative to its size.
            view.alpha = 0.7f +
                    (scaleFactor - 0.95f) / (1 - 0.95f) *
                    (1 - 0.7f)
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0f
        }
    }
}
