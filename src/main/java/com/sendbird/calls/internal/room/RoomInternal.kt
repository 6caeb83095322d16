package com.sendbird.calls.internal.room

import com.sendbird.calls.Room
import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.model.room.RoomObject

/**
 * A room as RoomManager keeps it.
 */
internal interface RoomInternal : Room {
    /** The invitations to this room, by invitation id. */
    val roomInvitationMap: Map<String, RoomInvitation>

    /** Whether the user is in the room, which keeps the web socket alive. */
    val isEntered: Boolean

    /** The service sent a newer state of the room. */
    fun update(roomObject: RoomObject)

    /** A push about this room. */
    fun onEvent(command: Command)
}
