package com.soldarel.connect.chat.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * This many density-independent pixels in screen pixels.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
