/*
 * Result of creating or fetching a room: the room, or the error.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.Room
import com.sendbird.calls.SendBirdException

fun interface RoomHandler {
    fun onResult(room: Room?, e: SendBirdException?)
}
