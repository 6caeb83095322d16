package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.Response
import com.sendbird.calls.internal.model.room.RoomObject

/**
 * A null nextToken means this was the last page.
 */
internal class RoomListResponse(
    val nextToken: String? = null,
    val roomObjects: List<RoomObject> = emptyList()
) : Response("room_list")
