/*
 * Asks the service to create a room from the given RoomParams.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.RoomParams
import com.sendbird.calls.internal.command.Request

internal class CreateRoomRequest(val params: RoomParams) : Request("create_room")
