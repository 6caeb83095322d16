package com.sendbird.calls.internal.command.room.event

import com.sendbird.calls.internal.command.RoomPushCommand
import com.sendbird.calls.internal.model.room.RoomObject

/**
 * The user is invited to a room; it carries the room, so an unknown room can be built from it.
 */
internal class RoomInvitationSentPushCommand(
    val roomInvitationId: String = "",
    val room: RoomObject = RoomObject()
) : RoomPushCommand("room_invitation_sent")
