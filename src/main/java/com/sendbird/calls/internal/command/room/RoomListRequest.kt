package com.sendbird.calls.internal.command.room

import com.sendbird.calls.RoomListQuery
import com.sendbird.calls.internal.command.Request

/**
 * One page of rooms matching params; a null token asks for the first page.
 */
internal class RoomListRequest(
    val params: RoomListQuery.Params,
    val nextToken: String?
) : Request("room_list")
