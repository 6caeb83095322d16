package com.soldarel.connect.model.other

import android.graphics.drawable.Drawable

/**
 * One page of the welcome slider.
 */
class PreLogin {
    var drawable: Drawable? = null
    var title: String? = null
    var description: String? = null
}
