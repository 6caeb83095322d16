package com.sendbird.calls.internal.model

/**
 * The peer's side of a call as the service last saw it. recordingSnapshot is present while the
 * peer records.
 */
internal class DirectCallSnapshot(
    val isAudioEnabled: Boolean = true,
    val isVideoEnabled: Boolean = true,
    val customItemSnapshot: CustomItemSnapshot? = null,
    val recordingSnapshot: Map<String, Any?>? = null
)
