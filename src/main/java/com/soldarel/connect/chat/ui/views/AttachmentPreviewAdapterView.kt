package com.soldarel.connect.chat.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** The chat screen's row of attachment previews above the message box; no code calls it. */
class AttachmentPreviewAdapterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr)
