/*
 * The reply to a room creation, describing the new room, or an empty RoomObject when none is
 * given.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.Response
import com.sendbird.calls.internal.model.room.RoomObject

internal class CreateRoomResponse(val room: RoomObject = RoomObject()) : Response("create_room")
