package com.sendbird.calls.internal.model.room

/**
 * A room as the calls service describes it.
 */
internal class RoomObject(
    val roomId: String = "",
    val createdAt: Long = 0,
    val roomType: String? = null,
    val participants: List<ParticipantObject> = emptyList()
)
