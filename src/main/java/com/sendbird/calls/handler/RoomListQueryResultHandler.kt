/*
 * Result of a room list query; the room list is non-null even with an error.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.Room
import com.sendbird.calls.SendBirdException

fun interface RoomListQueryResultHandler {
    fun onResult(rooms: List<Room>, e: SendBirdException?)
}
