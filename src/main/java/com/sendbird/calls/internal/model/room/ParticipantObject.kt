package com.sendbird.calls.internal.model.room

/**
 * A participant of a room as the calls service describes it.
 */
internal class ParticipantObject(
    val participantId: String = "",
    val isAudioEnabled: Boolean = true,
    val isVideoEnabled: Boolean = true
)
