package com.sendbird.calls

/**
 * A camera, by the id the system gives it.
 */
data class VideoDevice(val deviceName: String, val isFrontFacing: Boolean)
