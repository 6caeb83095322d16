package com.sendbird.calls.internal.room.endpoint

/**
 * Which way an endpoint's audio or video goes.
 */
internal enum class MediaDirection(val isSendable: Boolean) {
    SEND_RECV(true),
    RECV_ONLY(false)
}
