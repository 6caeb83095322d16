package com.sendbird.calls.internal.room

import com.sendbird.calls.Room
import com.sendbird.calls.internal.model.room.RoomObject

/**
 * Turns a room the service sent into the one Room object kept for its id.
 */
internal interface RoomFetchListener {
    fun onRoomFetched(roomObject: RoomObject): Room
}
