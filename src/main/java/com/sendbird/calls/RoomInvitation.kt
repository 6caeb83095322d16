package com.sendbird.calls

/**
 * An invitation to enter a room.
 */
class RoomInvitation internal constructor(val roomInvitationId: String, val room: Room)
