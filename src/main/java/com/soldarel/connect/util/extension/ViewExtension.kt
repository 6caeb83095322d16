package com.soldarel.connect.util.extension

import android.view.View
import androidx.core.content.ContextCompat

/**
 * Extension function to set background color
 */
fun View.setBGColor(color: Int) {
    // color must be a color resource id. A raw ARGB value makes getColor throw
    // Resources.NotFoundException.
    this.setBackgroundColor(ContextCompat.getColor(context, color))
}
