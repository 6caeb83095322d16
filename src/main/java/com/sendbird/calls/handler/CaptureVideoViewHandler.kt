package com.sendbird.calls.handler

import android.graphics.Bitmap
import com.sendbird.calls.SendBirdException

/**
 * Result of capturing a video view: the frame as a bitmap, or the error.
 */
fun interface CaptureVideoViewHandler {
    fun onResult(frame: Bitmap?, e: SendBirdException?)
}
