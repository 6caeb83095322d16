/*
 * Asks the service for the current description of the room with this id.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.RoomRequest

internal class GetRoomRequest(roomId: String) : RoomRequest("get_room", roomId)
