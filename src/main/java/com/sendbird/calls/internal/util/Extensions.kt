package com.sendbird.calls.internal.util

import android.os.Handler
import android.os.Looper
import com.sendbird.calls.RecordingOptions

/**
 * A push token as it may appear in a log: only its first and last four characters, e.g.
 * "abcd...wxyz". Tokens of eight characters or fewer are hidden entirely.
 */
internal fun String.toPushTokenLogFormat(): String =
    if (length <= 8) "****" else "${take(4)}...${takeLast(4)}"

internal fun MutableSet<String>.addIfNotNull(value: String?) {
    if (value != null) add(value)
}

internal fun MutableSet<String>.removeIfNotNull(value: String?) {
    if (value != null) remove(value)
}

/**
 * Recording types that take the peer's video can only record a video call.
 */
internal fun RecordingOptions.RecordingType.isVideoCallRequired(): Boolean =
    this == RecordingOptions.RecordingType.REMOTE_AUDIO_AND_VIDEO

private val delayHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs the block on the main thread after delayMillis.
 */
internal fun runDelayed(delayMillis: Long, block: () -> Unit) {
    delayHandler.postDelayed({ block() }, delayMillis)
}
