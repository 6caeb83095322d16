package com.sendbird.calls

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view a call's video is drawn in. Here it is a plain view: no media is rendered (the media
 * side is a stand-in), so it shows its background and children only.
 */
class SendBirdVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
