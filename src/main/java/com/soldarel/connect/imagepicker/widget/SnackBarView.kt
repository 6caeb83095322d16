package com.soldarel.connect.imagepicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The image picker's message bar; the layouts place it, no code calls it. */
class SnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
